package link.thingscloud.quick.remoting.api;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.socket.nio.NioSocketChannel;
import link.thingscloud.quick.remoting.api.command.RemotingCommand;
import link.thingscloud.quick.remoting.api.command.RemotingCommand.Kind;
import link.thingscloud.quick.remoting.api.interceptor.Interceptor;
import link.thingscloud.quick.remoting.api.interceptor.RequestContext;
import link.thingscloud.quick.remoting.api.interceptor.ResponseContext;

import org.springframework.beans.factory.annotation.Autowired;

/** Remoting library stand-in: calls "host:port" over one reused connection each. */
public class RemotingClient extends RemotingHandler {
  private final Map<String, Channel> channels = new ConcurrentHashMap<>();
  @Autowired
  private List<Interceptor> interceptors;

  public void invokeOneWay(String addr, RemotingCommand request) {
    send(addr, request.withKind(Kind.ONE_WAY));
  }

  public void invokeAsync(String addr, RemotingCommand request, AsyncHandler handler,
      long timeoutMillis) {
    call(addr, request, timeoutMillis).whenComplete((response, cause) -> {
      if (cause == null) {
        handler.onSuccess(response);
      } else {
        handler.onFailure(request, cause.getCause());
      }
    });
  }

  public RemotingCommand invoke(String addr, RemotingCommand request, long timeoutMillis) {
    return call(addr, request, timeoutMillis).join();
  }

  private CompletableFuture<RemotingCommand> call(String addr, RemotingCommand request,
      long timeoutMillis) {
    CompletableFuture<RemotingCommand> call = new CompletableFuture<>();
    pending.put(request.opaque(), call);
    try {
      send(addr, request);
    } catch (Exception e) {
      call.completeExceptionally(e);
    }
    return call.orTimeout(timeoutMillis, TimeUnit.MILLISECONDS).whenComplete((response, cause) -> {
      pending.remove(request.opaque());
      if (cause == null) {
        interceptors.forEach(i -> i.afterResponseReceived(
            new ResponseContext(addr, request, response)));
      }
    });
  }

  private void send(String addr, RemotingCommand request) {
    interceptors.forEach(
        interceptor -> interceptor.beforeRequest(new RequestContext(addr, request)));
    String[] hostPort = addr.split(":");
    write(channels.compute(addr, (key, old) -> old != null && old.isActive() ? old
        : new Bootstrap().group(group).channel(NioSocketChannel.class).handler(this)
            .connect(hostPort[0], Integer.parseInt(hostPort[1]))
            .syncUninterruptibly().channel()), request);
  }
}
