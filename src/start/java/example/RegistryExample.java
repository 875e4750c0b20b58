/*
 * Looks services up in the SDK's dependency registry, which ServiceProvider.initialize builds
 * after ClientProperties has received the application context. Each lookup uses a ServiceKey made
 * of a name and a Kotlin class. The empty name is used for InitializeSDK, CacheRepository and
 * TokenStorage, and the GATEWAY_CACHE name for the DataStore. The token storage is written and
 * read back. The DataStore is updated with a two-byte value and then read through its data flow,
 * each in a runBlocking call on the calling thread.
 */
package example;

import android.app.Activity;

import androidx.datastore.core.DataStore;

import com.unity3d.ads.core.data.repository.CacheRepository;
import com.unity3d.services.ads.token.TokenStorage;
import com.unity3d.services.core.di.ServiceKey;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;
import com.unity3d.services.core.domain.task.InitializeSDK;
import com.unity3d.services.core.properties.ClientProperties;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.ByteStringStoreOuterClass.ByteStringStore;

import static kotlin.jvm.JvmClassMappingKt.getKotlinClass;

/** Resolves services from the SDK's service registry, as the SDK's own code does. */
public final class RegistryExample {
    private RegistryExample() {
    }

    public static void run(Activity activity) {
        // Set before the registry is built, so services created from it can reach the application
        // context.
        ClientProperties.setApplicationContext(activity.getApplicationContext());
        ServicesRegistry registry = ServiceProvider.initialize();

        // getKotlinClass turns the Java class into the KClass that ServiceKey takes. Each getter
        // printed after it is one of the steps InitializeSDK holds.
        InitializeSDK sdk = registry.resolveService(new ServiceKey("", getKotlinClass(InitializeSDK.class)));
        System.out.println("registry: InitializeSDK " + sdk + ", steps: "
                + sdk.getConfigFileFromLocalStorage() + ", " + sdk.getInitializeStateReset() + ", "
                + sdk.getInitializeStateError() + ", " + sdk.getInitializeStateConfig() + ", "
                + sdk.getInitializeStateCreate() + ", " + sdk.getInitializeStateLoadCache() + ", "
                + sdk.getInitializeStateCreateWithRemote() + ", " + sdk.getInitializeStateLoadWeb() + ", "
                + sdk.getInitializeStateComplete());

        CacheRepository cache = registry.resolveService(new ServiceKey("", getKotlinClass(CacheRepository.class)));
        System.out.println("registry: CacheRepository " + cache);

        TokenStorage tokens = registry.resolveService(new ServiceKey("", getKotlinClass(TokenStorage.class)));
        tokens.setInitToken("example-token");
        System.out.println("registry: TokenStorage " + tokens + " holds " + tokens.getToken());

        // The key holds only the raw DataStore class, so the GATEWAY_CACHE name is what picks this
        // store.
        DataStore<ByteStringStore> store = registry.resolveService(
                new ServiceKey(ServiceProvider.GATEWAY_CACHE, getKotlinClass(DataStore.class)));
        ByteStringStore read;
        try {
            // Java lambdas stand in for the suspend calls by taking the continuation as their last
            // parameter and passing it on. The updateData transform ignores the current value and
            // returns the new one directly.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    store.updateData((current, c) -> new ByteStringStore(new byte[] {4, 2}), continuation));
            // runBlocking waited for the update above to finish, so the first value the data flow
            // emits is read after the write.
            read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    FlowKt.first(store.getData(), continuation));
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns without printing anything.
            Thread.currentThread().interrupt();
            return;
        }
        System.out.println("registry: DataStore " + ServiceProvider.GATEWAY_CACHE + " " + store + " holds "
                + Arrays.toString(read.getData()));
    }
}
