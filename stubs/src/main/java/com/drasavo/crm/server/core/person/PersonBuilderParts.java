// Stand-in for the host platform's PersonBuilderParts: the query builder parts of the person domain: the person entity part others join to, the root person part, the person reached through a company's advisors, and the parts of the person search (name, company name, address, keywords).
package com.drasavo.crm.server.core.person;

import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_aliased;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByForm;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson_aliased;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.PersonSearchFormData;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;

public final class PersonBuilderParts {

  private PersonBuilderParts() {
  }

  /**
   * An entity part over the person table (BsiPerson).
   */
  public interface IPersonEntityPart extends IEntityPart {

    BsiPerson_aliased getPerson();
  }

  /**
   * Base of the person entity parts: the person table under a new alias of the builder; subclasses join it
   * to their parent part.
   */
  public abstract static class AbstractPersonEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IPersonEntityPart {
    private final BsiPerson_aliased m_person;

    protected AbstractPersonEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_person = new BsiPerson_aliased(getBuilder().newAlias("p"));
    }

    @Override
    public BsiPerson_aliased getPerson() {
      return m_person;
    }

    @Override
    public String getPrimaryAttribute() {
      return m_person.key;
    }

    @Override
    protected CharSequence tableClause() {
      return m_person.TABLE;
    }
  }

  /**
   * The person of an advisor of a company (reached from the company through its advisor rows).
   */
  public interface ICompanyToAdvisorCompanyToPersonEntityPart extends IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart>, IPersonEntityPart {

    BsiCompanyAdvisor_aliased getCompanyAdvisor();
  }

  /**
   * The person as root of a person search.
   */
  public static class PersonEntityPart extends AbstractPersonEntityPart<IEntityPart> {

    public PersonEntityPart(IQueryBuilder builder) {
      super(builder, null);
    }
  }

  /**
   * The person's name contains the text.
   */
  public static class PersonNameFieldPart extends AbstractColumnPartByField<IPersonEntityPart, PersonSearchFormData.PersonName> {

    public PersonNameFieldPart(IPersonEntityPart parent, PersonSearchFormData.PersonName data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().displayName;
    }
  }

  /**
   * The person works for a company whose name contains the text.
   */
  public static class PersonCompanyNameFieldPart extends AbstractColumnPartByField<IPersonEntityPart, PersonSearchFormData.CompanyName> {

    public PersonCompanyNameFieldPart(IPersonEntityPart parent, PersonSearchFormData.CompanyName data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return null;
    }

    @Override
    public IContribution createConstraints() {
      String name = getData().getValue();
      if (name == null || name.isEmpty()) {
        return null;
      }
      BsiCompanyPerson_aliased cp = new BsiCompanyPerson_aliased(getBuilder().newAlias("cp"));
      BsiCompany_aliased c = new BsiCompany_aliased(getBuilder().newAlias("c"));
      return QL.contribution().where(QL.exists(QL.select("1").from(cp.TABLE).join(c.TABLE, QL.eq(c.key, cp.companyKey)).where(
          QL.eq(cp.personKey, getParent().getPerson().key),
          QL.like(QL.upper(c.displayName), QL.upper(getBuilder().getBinds().setString("%" + QueryBuilderUtility.toLikePattern(name) + "%"))))));
    }
  }

  /**
   * Zip code and city (starting with the texts) of one of the person's addresses.
   */
  public static class AddressFormPart extends AbstractColumnPartByForm<IPersonEntityPart, PersonSearchFormData> {

    public AddressFormPart(IPersonEntityPart parent, PersonSearchFormData data) {
      super(parent, data);
    }

    @Override
    public IContribution createConstraints() {
      String zipCode = getData().getZipCode().getValue();
      String city = getData().getCity().getValue();
      if ((zipCode == null || zipCode.isEmpty()) && (city == null || city.isEmpty())) {
        return null;
      }
      BsiAddress_aliased a = new BsiAddress_aliased(getBuilder().newAlias("a"));
      BsiCity_aliased ci = new BsiCity_aliased(getBuilder().newAlias("ci"));
      return QL.contribution().where(QL.exists(QL.select("1").from(a.TABLE).join(ci.TABLE, QL.eq(ci.key, a.cityKey)).where(
          QL.eq(a.itemKey_key0, getParent().getPerson().key),
          QL.eq(a.itemKey_typeId, getBuilder().getBinds().setLong(PersonKey.DESCRIPTOR.getKeyId())),
          zipCode == null || zipCode.isEmpty() ? null : QL.like(ci.zipCode, getBuilder().getBinds().setString(QueryBuilderUtility.toLikePattern(zipCode) + "%")),
          city == null || city.isEmpty() ? null : QL.like(QL.upper(ci.city), QL.upper(getBuilder().getBinds().setString(QueryBuilderUtility.toLikePattern(city) + "%"))))));
    }
  }

  /**
   * The person's text contains the keywords.
   */
  public static class PersonKeywordsFieldPart extends AbstractColumnPartByField<IPersonEntityPart, PersonSearchFormData.Keywords> {

    public PersonKeywordsFieldPart(IPersonEntityPart parent, PersonSearchFormData.Keywords data) {
      super(parent, data, 1);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getPerson().textLob;
    }
  }
}
