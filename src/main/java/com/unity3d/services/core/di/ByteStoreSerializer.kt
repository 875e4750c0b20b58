package com.unity3d.services.core.di

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream

/** Writes a store message as its bytes and reads it back; [defaultValue] when the file is new. */
internal class ByteStoreSerializer<T>(
    override val defaultValue: T,
    private val wrap: (ByteArray) -> T,
    private val unwrap: (T) -> ByteArray,
) : Serializer<T> {
    /**
     * Reads the whole file into memory; an empty one passes an empty array to wrap.
     */
    override suspend fun readFrom(input: InputStream): T = wrap(input.readBytes())

    override suspend fun writeTo(t: T, output: OutputStream) = output.write(unwrap(t))
}
