// Stand-in for the host platform's AbstractPartitionGroupBoxData: the box of a code form that says in which partitions the code is active (one row per partition).
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public abstract class AbstractPartitionGroupBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public PartitionTable getPartitionTable() {
    return getFieldByClass(PartitionTable.class);
  }

  public static class PartitionTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public PartitionTableRowData[] getRows() {
      return (PartitionTableRowData[]) super.getRows();
    }

    public static class PartitionTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_partition;
      private Boolean m_active;

      public Uid getPartition() {
        return m_partition;
      }

      public void setPartition(Uid partition) {
        m_partition = partition;
      }

      public Boolean getActive() {
        return m_active;
      }

      public void setActive(Boolean active) {
        m_active = active;
      }
    }
  }
}
