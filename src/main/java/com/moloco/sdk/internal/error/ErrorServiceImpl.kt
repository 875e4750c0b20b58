/*
 * Error service implementation that holds an ErrorReportingApi passed in through its internal
 * constructor.
 */
package com.moloco.sdk.internal.error

import com.moloco.sdk.internal.error.api.ErrorReportingApi

class ErrorServiceImpl internal constructor(
    private val errorReportingApi: ErrorReportingApi
) : ErrorService {
}
