/*
 * Example interceptor that prints the request context before a request goes out and the response
 * context once a response is received. It only reads the contexts and changes neither.
 */
package link.thingscloud.example.remoting;

import link.thingscloud.quick.remoting.api.interceptor.Interceptor;
import link.thingscloud.quick.remoting.api.interceptor.RequestContext;
import link.thingscloud.quick.remoting.api.interceptor.ResponseContext;
import link.thingscloud.quick.remoting.starter.annotation.RemotingInterceptor;

/**
 * 拦截器
 *
 */
@RemotingInterceptor
public class InterceptorImpl implements Interceptor {

  @Override
  public void beforeRequest(RequestContext context) {
    System.out.println("beforeRequest : " + context);
  }

  @Override
  public void afterResponseReceived(ResponseContext context) {
    System.out.println("afterResponseReceived : " + context);
  }
}
