/*
 * Example listener for connection events: each callback prints the channel to standard output, and
 * the exception callback also prints the cause's stack trace.
 */
package link.thingscloud.example.remoting;

import link.thingscloud.quick.remoting.api.channel.ChannelEventListener;
import link.thingscloud.quick.remoting.api.channel.RemotingChannel;
import link.thingscloud.quick.remoting.starter.annotation.RemotingChannelEventListener;

/**
 * ChannelEventListenerImpl
 * 连接事件监听实现示例
 *
 */
@RemotingChannelEventListener
public class ChannelEventListenerImpl implements ChannelEventListener {


  @Override
  public void onOpened(RemotingChannel channel) {
    System.out.println("onOpened : " + channel);
  }

  @Override
  public void onClosed(RemotingChannel channel) {
    System.out.println("onClosed : " + channel);
  }

  @Override
  public void onException(RemotingChannel channel, Throwable cause) {
    System.out.println("onException : " + channel);
    // With no argument, printStackTrace writes to standard error, so this trace can show up apart
    // from the line printed just above it.
    cause.printStackTrace();
  }
}
