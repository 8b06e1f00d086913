package link.thingscloud.quick.remoting.api.interceptor;

/** Remoting library stand-in: sees client requests and their responses. */
public interface Interceptor {
  void beforeRequest(RequestContext context);

  void afterResponseReceived(ResponseContext context);
}
