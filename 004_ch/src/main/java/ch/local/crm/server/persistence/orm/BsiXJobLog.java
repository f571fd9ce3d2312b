/*
 * Maps a subtype of BsiJobLog whose rows carry discriminator value 2000, and adds index
 * BSI_X_JOB_LOGX1 over JOB_RUN_NR and JOB_NR; every column comes from BsiJobLog.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.common.monitoring.BsiJobLog;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * The database table for <code>BsiJobLog</code>.
 */
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_JOB_LOGX1", columnNames = {"JOB_RUN_NR", "JOB_NR"})
})
@Entity
public class BsiXJobLog extends BsiJobLog implements IBsiXJobLog {

  private static final long serialVersionUID = 1L;

}
