package blob.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Marks a class that shrinking/obfuscation must keep.
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Keep
{
}
