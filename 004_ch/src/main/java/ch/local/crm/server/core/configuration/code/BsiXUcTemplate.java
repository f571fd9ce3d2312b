/*
 * JPA entity for the extended user-code template, stored with discriminator value 2000 like
 * IBsiXUcTemplate, which it implements. It adds three nullable columns: email address,
 * service-template flag and template name. Each getter and setter pair goes through
 * getPropertyImpl and setPropertyImpl under a property string. These are the same strings
 * BsiXUcTemplate_ and BsiXUcTemplate_aliased use, so renaming one means renaming all of them.
 */
package ch.local.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@DiscriminatorValue("2000")
@Entity
public class BsiXUcTemplate extends BsiUcTemplate implements IBsiXUcTemplate {
  private static final long serialVersionUID = 1L;

  /**
   * Notification Template: to
   */
  @Column(name = "X_EMAIL_ADDRESS", nullable = true)
  @Override
  public String getEmailAddress() {
    return (String) getPropertyImpl("emailAddress");
  }

  public void setEmailAddress(String value) {
    setPropertyImpl("emailAddress", value);
  }

  @Column(name = "X_SERVICE_TEMPLATE", nullable = true)
  @Override
  public Boolean isServiceTemplate() {
    // The column is nullable and the getter returns a Boolean object, so callers must allow for
    // null as well as true and false.
    return (Boolean) getPropertyImpl("serviceTemplate");
  }

  public void setServiceTemplate(Boolean value) {
    setPropertyImpl("serviceTemplate", value);
  }

  @Column(name = "X_TEMPLATE_NAME", nullable = true)
  @Override
  public String getTemplateName() {
    return (String) getPropertyImpl("templateName");
  }

  public void setTemplateName(String value) {
    setPropertyImpl("templateName", value);
  }
}
