// Stand-in for the host platform's CountryCodeType: the countries, one code per row of the country table (BsiUcCountry) with its ISO code
// and the text of its code table (BsiUc) row.
package com.drasavo.crm.shared.core.configuration.country;

import com.drasavo.crm.server.core.configuration.code.BsiUcCountry_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public class CountryCodeType extends AbstractCoreCodeType {
  private static final long serialVersionUID = 1L;
  public static final Long ID = 71078L;

  /**
   * Reads the countries, each with the text of its code table row (in a server transaction).
   */
  @Override
  protected List<ICode<Uid>> execCreateCodes() {
    BsiUcCountry_aliased c = new BsiUcCountry_aliased("c");
    BsiUc_aliased u = new BsiUc_aliased("u");
    List<ICode<Uid>> codes = new ArrayList<ICode<Uid>>();
    for (Object[] row : new CoreBinds().applyQueryParameters(JPA.createSQL92Query(Object[].class, QL.select(c.key, c.isoCode, u.text).from(c.TABLE)
        .leftOuterJoin(u.TABLE, QL.eq(u.key, c.key)))).list()) {
      CountryCode code = new CountryCode((Uid) row[0], (String) row[1]);
      code.setTextInternal((String) row[2]);
      codes.add(code);
    }
    return codes;
  }

  @Override
  public CountryCode getCode(Object id) {
    return (CountryCode) super.getCode(id);
  }
}
