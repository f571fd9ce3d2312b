// Stand-in for the framework's InputValidation annotation: the validation strategy for the input of a service (type or method).
package org.eclipse.scout.rt.shared.validate;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface InputValidation {
  Class<? extends IValidationStrategy> value();
}
