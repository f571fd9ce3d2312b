/*
 * Computes each company's default address city for DEFAULT_ADDRESS_CITY_NR by building a select of
 * company key and city key. execRecalculate hands that select to updateDataColumn from the base
 * class.
 */
package ch.local.crm.server.precomputedcustomerdata.computers;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataColumnCodeType;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;

public class LcmDefaultAddressCityComputer extends AbstractLcmCustomerDataComputer
{

  public LcmDefaultAddressCityComputer()
  {
    super(LcmPrecomputedCustomerDataColumnCodeType.LcmPrecomputedDefaultAddressCityCode.UID, "DEFAULT_ADDRESS_CITY_NR", "PCD_DEFAULT_ADDRESS_CITY_NR_X1");
  }

  @Override
  protected void execRecalculate() throws ProcessingException
  {
    LcmBinds binds = new LcmBinds();
    BsiCompany_aliased c = new BsiCompany_aliased("c");
    BsiAddress_aliased a = new BsiAddress_aliased("a");
    // For each company, the correlated subquery takes the largest city key among its default
    // addresses of item type 318594 on the AddressCode channel. MAX keeps the result to one value
    // when several addresses match, and COALESCE yields "0" when there are none. The query runs as
    // super user and is rendered to native SQL with its bind values applied.
    String selectQuery = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(QL
        .select(
            c.key,
            QL.coalesce(
                QL
                    .select(QL.max(a.cityKey))
                    .from(a.TABLE)
                    .where(
                        QL.eq(a.itemKey_key0, c.key),
                        QL.eq(a.itemKey_typeId, binds.setInteger(318594)),
                        QL.eq(a.defaultAddress, binds.setBoolean(true)),
                        QL.eq(a.channelUid, binds.setUid(AddressChannelCodeType.AddressCode.UID))),
                "0")).from(c.TABLE))).toNativeSQL(true);
    updateDataColumn(selectQuery);
  }

}
