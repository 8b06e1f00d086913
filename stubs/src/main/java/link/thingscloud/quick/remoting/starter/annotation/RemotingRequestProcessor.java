package link.thingscloud.quick.remoting.starter.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.springframework.stereotype.Component;

/** Remoting library stand-in: makes a processor bean for a code and side. */
@Retention(RetentionPolicy.RUNTIME)
@Component
public @interface RemotingRequestProcessor {
  int cmdCode();

  RemotingType type() default RemotingType.SERVER;
}
