// Stand-in for the UC channel SDK's event annotation (not served here): marks a method of an
// SDKEventReceiver that UCGameSdk calls when the event with that number happens.
package cn.gundam.sdk.shell.even;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    int event();
}
