package link.thingscloud.quick.remoting.api.channel;

/** Remoting library stand-in: hears connections open, close and fail. */
public interface ChannelEventListener {
  void onOpened(RemotingChannel channel);

  void onClosed(RemotingChannel channel);

  void onException(RemotingChannel channel, Throwable cause);
}
