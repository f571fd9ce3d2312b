package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Form data of a city of this project; its change history rows also show the district (sales
 * structure) the city had at each change.
 */
public class LcmCityFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class TimemachineBox extends AbstractTimemachineTableBoxData {
    private static final long serialVersionUID = 1L;

    public LcmChangesTable getChangesTable() {
      return getFieldByClass(LcmChangesTable.class);
    }

    public static class LcmChangesTable extends ChangesTable {
      private static final long serialVersionUID = 1L;

      public static class LcmChangesTableRowData extends ChangesTableRowData {
        private static final long serialVersionUID = 1L;

        private Uid m_district;

        public Uid getDistrict() {
          return m_district;
        }

        public void setDistrict(Uid district) {
          m_district = district;
        }
      }
    }
  }
}
