/*
 * Starts a local SDK server and points initialization at it through a system property, waits for
 * the init status, requests a bid token and stops the server. It then parses a well-formed bid
 * response and a truncated one with the SDK's own parser, printing both results.
 */
package example;

import android.app.Activity;

import com.moloco.sdk.internal.ParseResult;
import com.moloco.sdk.internal.ortb.OrtbParserFactoryKt;
import com.moloco.sdk.internal.services.init.InitManager;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.server.SdkServer;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The bidding SDK: initialization with its server (a stand-in on 127.0.0.1), the bid token, and a
 * bid response of its own parsed, with the price macro filled in.
 */
public final class BiddingSdkExample {
    private BiddingSdkExample() {
    }

    public static void run(Activity activity) {
        SdkServer server;
        try {
            server = new SdkServer();
        } catch (IOException e) {
            // Without a server the example returns before initializing or parsing.
            System.out.println("Bidding SDK server stand-in failed to start: " + e);
            return;
        }
        // The address must be in place before initialize runs.
        System.setProperty(InitManager.SERVER_PROPERTY, server.address());
        try {
            AtomicReference<MolocoInitStatus> status = new AtomicReference<>();
            Moloco.initialize(new MolocoInitParams(activity, "example-app-key", new MediationInfo("LevelPlay")),
                    result -> {
                        // Kotlin callbacks return Unit; the status lands in an AtomicReference
                        // that the wait below polls.
                        status.set(result);
                        return Unit.INSTANCE;
                    });
            // Waits up to 5 s; if init never answers, the status prints as null.
            Looping.idleUntil(() -> status.get() != null, 5000);
            System.out.println("Bidding SDK initialization: " + status.get());
            Moloco.getBidToken((token, error) -> {
                System.out.println("Bidding SDK bid token: " + token + ", error: " + error);
                return Unit.INSTANCE;
            });
        } finally {
            // The server is stopped even when initialize or the token request throws.
            server.stop();
        }

        String bidResponse = "{\"id\":\"example\",\"seatbid\":[{\"bid\":[{\"adm\":\"<a href='https://ad/?price=${AUCTION_PRICE}'>ad</a>\","
                + "\"price\":0.42,\"nurl\":\"https://win/?price=${AUCTION_PRICE}\"}]}]}";
        System.out.println("Bidding SDK bid response: " + parse(bidResponse));
        // Truncated JSON shows the result the parser gives for a response it cannot read.
        System.out.println("Bidding SDK malformed bid response: " + parse("{\"seatbid\":["));
    }

    private static ParseResult<?, ?> parse(String json) {
        try {
            // runBlocking runs the suspend parser to completion on this thread, handing it the
            // continuation.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> OrtbParserFactoryKt.getOrtbParser().parseBidResponse(json, continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
