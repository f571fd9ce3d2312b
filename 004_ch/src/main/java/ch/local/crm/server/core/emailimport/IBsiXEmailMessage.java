/*
 * Meta-entity interface matching the extended message entity, with the same discriminator 2000 and
 * CASE_NR index. Its MetaEntity annotation names the base message interface as superclass,
 * CoreBinds as binds class and JPA as wrapper class.
 */
package ch.local.crm.server.core.emailimport;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.emailimport.IBsiEmailMessage;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@DiscriminatorValue("2000")
@MetaEntity(superClass = IBsiEmailMessage.class, bindsClass = CoreBinds.class, jpaWrapperClass = JPA.class)
@DatabaseIndexes(indexes = { @DatabaseIndex(columnNames = { "CASE_NR" }, name = "BSI_EMAIL_MESSAGEXX1") })
public interface IBsiXEmailMessage extends IBsiEmailMessage {

}
