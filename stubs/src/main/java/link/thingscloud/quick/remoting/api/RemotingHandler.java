package link.thingscloud.quick.remoting.api;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler.Sharable;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.handler.codec.FixedLengthFrameDecoder;
import link.thingscloud.quick.remoting.api.channel.ChannelEventListener;
import link.thingscloud.quick.remoting.api.channel.RemotingChannel;
import link.thingscloud.quick.remoting.api.command.RemotingCommand;
import link.thingscloud.quick.remoting.api.command.RemotingCommand.Kind;
import link.thingscloud.quick.remoting.starter.annotation.RemotingRequestProcessor;
import link.thingscloud.quick.remoting.starter.annotation.RemotingType;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;

/** Remoting library stand-in: one side's connections and processors. */
@Slf4j
@Sharable
abstract class RemotingHandler extends SimpleChannelInboundHandler<ByteBuf>
    implements AutoCloseable {
  final NioEventLoopGroup group = new NioEventLoopGroup();
  final Map<Integer, CompletableFuture<RemotingCommand>> pending = new ConcurrentHashMap<>();
  @Autowired
  private List<RequestProcessor> processors;
  @Autowired
  private List<ChannelEventListener> listeners;

  public void close() {
    group.shutdownGracefully();
  }

  static void write(Channel channel, RemotingCommand command) {
    channel.writeAndFlush(channel.alloc().buffer(9).writeInt(command.code())
        .writeInt(command.opaque()).writeByte(command.kind().ordinal()));
  }

  @Override
  public void handlerAdded(ChannelHandlerContext ctx) {
    ctx.pipeline().addFirst(new FixedLengthFrameDecoder(9));
  }

  @Override
  protected void channelRead0(ChannelHandlerContext ctx, ByteBuf in) {
    RemotingCommand command =
        new RemotingCommand(in.readInt(), in.readInt(), Kind.values()[in.readByte()]);
    if (command.kind() == Kind.RESPONSE) {
      pending.getOrDefault(command.opaque(), new CompletableFuture<>()).complete(command);
      return;
    }
    for (RequestProcessor processor : processors) {
      RemotingRequestProcessor serves =
          processor.getClass().getAnnotation(RemotingRequestProcessor.class);
      if (serves.cmdCode() == command.code()
          && (serves.type() == RemotingType.SERVER) == this instanceof RemotingServer) {
        RemotingCommand response =
            processor.processRequest(new RemotingChannel(ctx.channel()), command);
        if (command.kind() == Kind.REQUEST) {
          write(ctx.channel(), response);
        }
        return;
      }
    }
    log.warn("No processor for {}", command);
  }

  @Override
  public void channelActive(ChannelHandlerContext ctx) {
    listeners.forEach(listener -> listener.onOpened(new RemotingChannel(ctx.channel())));
  }

  @Override
  public void channelInactive(ChannelHandlerContext ctx) {
    listeners.forEach(listener -> listener.onClosed(new RemotingChannel(ctx.channel())));
  }

  @Override
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
    listeners.forEach(listener -> listener.onException(new RemotingChannel(ctx.channel()), cause));
  }
}
