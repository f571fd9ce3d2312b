/*
 * JPA entity that extends the email message entity under discriminator value 2000 in the same
 * inheritance hierarchy and adds a database index on the CASE_NR column.
 */
package ch.local.crm.server.core.emailimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.emailimport.BsiEmailMessage;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@DiscriminatorValue("2000")
@Entity
@DatabaseIndexes(indexes = { @DatabaseIndex(columnNames = { "CASE_NR" }, name = "BSI_EMAIL_MESSAGEXX1") })
public class BsiXEmailMessage extends BsiEmailMessage implements IBsiXEmailMessage {

  private static final long serialVersionUID = 1L;

}
