package link.thingscloud.quick.remoting.api.channel;

import io.netty.channel.Channel;

/** Remoting library stand-in: one connection; its text shows both addresses. */
public record RemotingChannel(Channel channel) {
}
