/*
 * Meta-entity interface declaring the extended template's three nullable columns on top of
 * IBsiUcTemplate. It carries discriminator 2000 and points to JPA and CoreBinds as its wrapper and
 * binds classes. Its column names mirror the annotations on the BsiXUcTemplate getters.
 */
package ch.local.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.code.IBsiUcTemplate;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@DiscriminatorValue("2000")
@MetaEntity(superClass = IBsiUcTemplate.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXUcTemplate extends IBsiUcTemplate {

  /**
   * Must keep the same column name as the entity getter; otherwise the interface and the entity
   * would describe different columns.
   */
  @Column(name = "X_SERVICE_TEMPLATE", nullable = true)
  public Boolean isServiceTemplate();

  @Column(name = "X_TEMPLATE_NAME", nullable = true)
  public String getTemplateName();

  /**
   * Notification Template: to
   */
  @Column(name = "X_EMAIL_ADDRESS", nullable = true)
  public String getEmailAddress();

}
