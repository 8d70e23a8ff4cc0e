/*
 * Builds service objects from an interface: each call on the returned dynamic proxy goes to a
 * ServiceInvocationHandler. That handler holds an HTTP call handler and options taken from a
 * HttpProxyFactory wired to the given response callback.
 */
package elvilia;

import android.content.Context;

import java.lang.reflect.Proxy;

public final class ProxyFactory extends ApiFactory {
    public Context context;

    public ProxyFactory(Context context) {
        this.context = context;
    }

    @Override
    public final <T> T createProxy(Class<T> sdkInterface, ResponseCallback responseCallback) {
        HttpProxyFactory httpProxyFactory = new HttpProxyFactory(new ContextRequestHandler(this, responseCallback));
        // The proxy implements only sdkInterface and is defined in that interface's class loader,
        // which is why the unchecked cast to T holds.
        return (T) Proxy.newProxyInstance(sdkInterface.getClassLoader(), new Class[]{sdkInterface},
                new ServiceInvocationHandler(httpProxyFactory.callHandler, sdkInterface, httpProxyFactory.options));
    }
}
