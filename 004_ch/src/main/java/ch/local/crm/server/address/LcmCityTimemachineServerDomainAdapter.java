/*
 * Reads and writes the change history kept for a city in the city-change table. Each query method
 * builds a fresh alias "cc" and a fresh LcmBinds. The city key is bound into the where clause
 * while the query is built, and the same LcmBinds then applies its parameters before the query
 * runs. singleCreateImpl appends one history row per call. The read methods return that history as
 * beans, as per-day counts, or as rows of a changes table. remove deletes the whole history of a
 * city.
 */
package ch.local.crm.server.address;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXCity;
import ch.local.crm.server.persistence.orm.BsiXCityChange;
import ch.local.crm.server.persistence.orm.BsiXCityChange_aliased;
import ch.local.crm.shared.address.LcmCityFormData.TimemachineBox.LcmChangesTable.LcmChangesTableRowData;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.timemachine.AbstractTimemachineServerDomainAdapter;
import com.drasavo.crm.server.core.timemachine.TimemachineBean;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData.ChangesTable;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData.ChangesTable.ChangesTableRowData;

import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class LcmCityTimemachineServerDomainAdapter extends AbstractTimemachineServerDomainAdapter<CityKey> {

  @Override
  public List<TimemachineBean> loadFlat(CityKey domainKey) throws ProcessingException {
    BsiXCityChange_aliased cityChange = new BsiXCityChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();

    return createTimemachineBeansFromChanges(bMap.applyQueryParameters(JPA.createSQL92Query(BsiXCityChange.class, QL.select(cityChange.ALIAS)
        .from(cityChange.TABLE)
        .where(QL.eq(cityChange.itemKey, bMap.setCityKey(domainKey)))
        .orderBy(QL.desc(cityChange.evtChange), QL.desc(cityChange.key)))).list());
  }

  @Override
  public Object[][] loadGroupedByDay(CityKey domainKey) throws ProcessingException {
    BsiXCityChange_aliased cityChange = new BsiXCityChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();

    return bMap.applyQueryParameters(
        JPA.createSQL92Query(Object[].class,
            QL.select(QL.dateTruncDay(cityChange.evtChange), QL.count("1"))
                .from(cityChange.TABLE)
                .where(QL.eq(cityChange.itemKey, bMap.setCityKey(domainKey)))
                .groupBy(QL.dateTruncDay(cityChange.evtChange)))
        ).arrayResult();
  }

  @Override
  public void loadChangesTable(ChangesTable changesTable, CityKey domainKey) throws ProcessingException {
    // With no city key, the table is left exactly as the caller passed it, and no query runs.
    if (domainKey == null) {
      return;
    }
    BsiXCityChange_aliased cityChange = new BsiXCityChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();

    // This uses the same newest-first ordering as loadFlat. The row-building step below depends on
    // that order, because each row reads a flag from the change before it in the list.
    loadCityChangesTableFromChanges(changesTable, bMap.applyQueryParameters(JPA.createSQL92Query(BsiXCityChange.class, QL.select(cityChange.ALIAS)
        .from(cityChange.TABLE)
        .where(QL.eq(cityChange.itemKey, bMap.setCityKey(domainKey)))
        .orderBy(QL.desc(cityChange.evtChange), QL.desc(cityChange.key)))).list());
  }

  /**
   * Appends one table row per change, in list order.
   */
  private void loadCityChangesTableFromChanges(ChangesTable changesTable, List<BsiXCityChange> changes) {
    BsiXCityChange prevChange = null;
    for (BsiXCityChange change : changes) {
      ChangesTableRowData row = changesTable.addRow();
      row.setChangeKey(change.getKey());
      // The flag comes from the previously iterated change, which is the next newer one, and the
      // first row is always marked complete. For changes C3 (complete=false), C2 (true) and C1, in
      // that order, the rows get true, false and true.
      row.setIsCompleteFormData(prevChange != null ? prevChange.isCompleteFormdata() : true);
      row.setType(change.getChangeUid());
      row.setModifiedBy(change.getChangeUserKey());
      row.setModifiedOn(change.getEvtChange());

      prevChange = change;
      // The district column exists only on the project-specific row type, so plain rows keep just
      // the shared columns.
      if (row instanceof LcmChangesTableRowData) {
        LcmChangesTableRowData xrow = (LcmChangesTableRowData) row;
        xrow.setDistrict(change.getStructureSalesUid());
      }
    }
  }

  @Override
  public int remove(CityKey domainKey) throws ProcessingException {
    BsiXCityChange_aliased cityChange = new BsiXCityChange_aliased("cc");
    LcmBinds bMap = new LcmBinds();

    return bMap.applyQueryParameters(
        JPA.createSQL92Query(
            QL.deleteFrom(cityChange.TABLE)
                .where(QL.eq(cityChange.itemKey, bMap.setCityKey(domainKey))))).executeUpdate();
  }

  @Override
  public void singleCreateImpl(CityKey domainKey, Uid changeTypeUid, byte[] serializedDiffData) throws ProcessingException {
    BsiXCityChange bean = ServerDomainRegistry.newJPAEntity(BsiXCityChange.class);
    bean.setChangeUid(changeTypeUid);
    bean.setFormdataSer(serializedDiffData);
    // A change counts as complete exactly when diff data was supplied. A null payload stores
    // false.
    bean.setCompleteFormdata(serializedDiffData != null);
    bean.setChangeUserKey(AbstractCoreServerSession.get().getUserKey());
    bean.setEvtChange(new Date());
    bean.setItemKey(domainKey);
    // The city's current district is copied into the change as a snapshot. If the city cannot be
    // loaded, the district stays unset and the change is still persisted.
    BsiXCity currentCity = JPA.get(BsiXCity.class, domainKey);
    if (currentCity != null) {
      bean.setStructureSalesUid(currentCity.getStructureSalesUid());
    }
    JPA.persist(bean);
  }

}
