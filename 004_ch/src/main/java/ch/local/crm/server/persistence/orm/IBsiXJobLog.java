package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.common.monitoring.IBsiJobLog;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

/**
 * DB Mapping for entity IBsiXJobLog<br>
 *
 */
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_JOB_LOGX1", columnNames = {
        "JOB_RUN_NR", "JOB_NR" })
})
@MetaEntity(superClass = IBsiJobLog.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiXJobLog {

}
