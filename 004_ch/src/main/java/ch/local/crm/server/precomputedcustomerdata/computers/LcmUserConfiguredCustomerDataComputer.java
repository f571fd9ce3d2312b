/*
 * Computes a user-configured customer data column whose definition is stored as a serialized
 * CustomColumnDescriptor. execRecalculate first loads that descriptor by the column uid. It then
 * builds a company query through the domain query builder and JPAOutline, with the descriptor as
 * its one extra column. Finally it renders the query to native SQL and passes it to
 * updateDataColumn.
 */
package ch.local.crm.server.precomputedcustomerdata.computers;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.precomputedcustomerdata.BsiXUcPrecomputedCustomerDataColumn_aliased;

import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Arrays;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;

public class LcmUserConfiguredCustomerDataComputer extends AbstractLcmCustomerDataComputer
{

  /**
   * Uid, column name and index name all come from the caller, and the uid is also the key under
   * which the descriptor is stored.
   */
  public LcmUserConfiguredCustomerDataComputer(Uid columnUid, String columnName, String indexName)
  {
    super(columnUid, columnName, indexName);
  }

  @Override
  protected void execRecalculate() throws ProcessingException
  {
    LcmBinds binds = new LcmBinds();

    final IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder(binds);
    final CompanyBuilderParts.ICompanyEntityPart rootEntityPart = builder.newRootEntityPart(CompanyBuilderParts.ICompanyEntityPart.class);
    BsiCompany_aliased company = rootEntityPart.getCompany();

    // The base select contributes only company.key, and JPAOutline adds the loaded descriptor as
    // the custom column.
    HQuery<?> query = JPAOutline.createQuery(rootEntityPart,
        QL.select(QL.col(company.key)).from(company.TABLE).toContribution(),
        null,
        Arrays.asList(loadColumnDescriptor()));

    // Row-level constraints are switched off before rendering, so the generated SQL is not
    // narrowed by them.
    String innerSelect = binds.applyQueryParameters(query).enableRowLevelConstraints(false).toNativeSQL(true);

    updateDataColumn(innerSelect);
  }

  private CustomColumnDescriptor loadColumnDescriptor() throws ProcessingException
  {
    LcmBinds binds = new LcmBinds();
    BsiXUcPrecomputedCustomerDataColumn_aliased column = new BsiXUcPrecomputedCustomerDataColumn_aliased("c");
    // Uses its own LcmBinds, kept apart from the outer query's binds, and reads the columnFormData
    // bytes of the one row keyed by this computer's column uid.
    byte[] columnDescriptor = binds.applyQueryParameters(JPA.createSQL92Query(byte[].class, QL
        .select(QL.col(column.columnFormData))
        .from(column.TABLE)
        .where(
            QL.eq(column.key, binds.setUid(getColumnUid()))))).uniqueResult();

    return CoreUtility.convertToObject(columnDescriptor, CustomColumnDescriptor.class);
  }
}
