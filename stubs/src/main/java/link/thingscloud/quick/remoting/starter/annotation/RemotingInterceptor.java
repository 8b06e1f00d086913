package link.thingscloud.quick.remoting.starter.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.stereotype.Component;

/** Remoting library stand-in: makes an interceptor bean. */
@Retention(RetentionPolicy.RUNTIME)
@Component
public @interface RemotingInterceptor {
}
