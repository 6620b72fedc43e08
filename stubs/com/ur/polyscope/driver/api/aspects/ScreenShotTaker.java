// Stand-in for the PolyScope driver API's marker of steps that take screenshots.
package com.ur.polyscope.driver.api.aspects;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ScreenShotTaker {
}
