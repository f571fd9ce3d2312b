/*
 * Builds the complaint category codes. The base SQL code type supplies the codes, then
 * execCreateCodes loads every category-to-product-type pair and groups the product types by
 * category ID. It then replaces each SqlCode with an LcmComplaintCategoryCode carrying that set,
 * and leaves codes of any other class as they are.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCode;
import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.SqlCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

/**
 * The complaint categories; the codes of complaints that came in through the DSMP and Samba interfaces are fixed, the others are kept in the code table.
 */
public class LcmComplaintCategoryCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 118955L;

  public static class FromDsmpCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 118956L;
    public static final Uid UID = Uid.create(ID, LcmComplaintCategoryCodeType.class);
  }

  public static class FromSambaCode extends AbstractCoreCode {
    private static final long serialVersionUID = 1L;
    public static final Long ID = 118958L;
    public static final Uid UID = Uid.create(ID, LcmComplaintCategoryCodeType.class);
  }

  /**
   * The codes of the code table become categories with the product types joined to them.
   */
  @Override
  protected List<ICode<Uid>> execCreateCodes() {
    // The base class supplies this list, and it is changed in place below, so it must be mutable
    // or codes.set would throw UnsupportedOperationException.
    List<ICode<Uid>> codes = super.execCreateCodes();
    CoreBinds binds = new CoreBinds();
    List<Object[]> rows = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select("p.complaintCategoryUid", "p.productTypeUid").from("BsiXUcComplaintCategoryProductType AS p"))).list();
    // Keyed by the unwrapped long ID, matching c.getId().unwrap() below. For example, rows (7,A),
    // (7,B), (9,A) give {7:[A,B], 9:[A]}, and a repeated pair collapses in the HashSet.
    Map<Long, Set<Uid>> productTypes = new HashMap<Long, Set<Uid>>();
    for (Object[] row : rows) {
      // Both columns are cast to Uid, so a row holding any other type fails here with
      // ClassCastException.
      productTypes.computeIfAbsent(((Uid) row[0]).unwrap(), k -> new HashSet<Uid>()).add((Uid) row[1]);
    }
    for (int i = 0; i < codes.size(); i++) {
      // Only SqlCode entries are replaced; any other code keeps its place in the list.
      if (codes.get(i) instanceof SqlCode) {
        SqlCode c = (SqlCode) codes.get(i);
        Set<Uid> types = productTypes.get(c.getId().unwrap());
        // A category with no product type rows gets an empty set rather than null, because
        // Collections.unmodifiableSet in the category code's getter would throw on null.
        codes.set(i, new LcmComplaintCategoryCode(c.getId(), c.getText(), c.getExtKey(), c.isActive(), types != null ? types : new HashSet<Uid>()));
      }
    }
    return codes;
  }
}
