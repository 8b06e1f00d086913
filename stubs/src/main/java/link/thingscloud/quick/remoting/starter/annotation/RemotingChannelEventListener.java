package link.thingscloud.quick.remoting.starter.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.stereotype.Component;

/** Remoting library stand-in: makes a channel event listener bean. */
@Retention(RetentionPolicy.RUNTIME)
@Component
public @interface RemotingChannelEventListener {
}
