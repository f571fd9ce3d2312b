/*
 * Persists an email-rule operation subtype under discriminator "2000" that adds an optional user
 * key mapped to column X_USER_NR. The value is read and written through the inherited property
 * store under the key "userKey", which matches the constant in BsiXUcEmailRuleOperation_.
 */
package ch.local.crm.server.email;

import com.drasavo.crm.server.core.emailimport.BsiUcEmailRuleOperation;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@DiscriminatorValue("2000")
public class BsiXUcEmailRuleOperation extends BsiUcEmailRuleOperation implements IBsiXUcEmailRuleOperation {
  private static final long serialVersionUID = 1L;

  /**
   * The column is nullable, so a missing user key reads back as null rather than failing the load.
   */
  @Override
  @Column(name="X_USER_NR", nullable=true)
  public UserKey getUserKey() {
    return getPropertyImpl("userKey");
  }

  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }
  
}
