// Stand-in for the host platform's AddressBuilderParts: the query builder parts that put addresses (physical and electronic, of a person, a company or the default addresses) into a query.
package com.drasavo.crm.server.core.address;

import java.util.Collection;
import java.util.List;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.JoinType;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.ICondition;
import org.eclipse.scout.rt.shared.data.form.fields.composer.ComposerAttributeNodeData;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByAttribute;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IJoinedEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.CompanyBuilderParts;
import com.drasavo.crm.server.core.configuration.text.BsiGlobalText_aliased;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.address.AddressDataModelItems;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public final class AddressBuilderParts {

  private AddressBuilderParts() {
  }

  /**
   * An entity part over the address table (BsiAddress).
   */
  public interface IAddressEntityPart extends IEntityPart {
    BsiAddress_aliased getAddress();
  }

  public interface IPhysicalAddressEntityPart extends IAddressEntityPart {
    BsiCity_aliased getCity();

    BsiGlobalText_aliased getPoBoxGlobalText();
  }

  public interface IElectronicAddressEntityPart extends IAddressEntityPart {
  }

  public interface IPersonPhysicalAddressEntityPart extends IPhysicalAddressEntityPart, IJoinedEntityPart<PersonBuilderParts.IPersonEntityPart> {
  }

  public interface ICompanyPhysicalAddressEntityPart extends IPhysicalAddressEntityPart, IJoinedEntityPart<CompanyBuilderParts.ICompanyEntityPart> {
  }

  /**
   * The default addresses of an owner: its item key (the owner key the addresses belong to, null if
   * the addresses are not limited to one owner) and the conditions a specific electronic attribute
   * adds to them.
   */
  public interface IDefaultAddressesEntityPart extends IPhysicalAddressEntityPart {
    String getItemKey();

    void addSpecificAttributeConditions(AbstractSpecificElectronicAddressAttributePart<?, ?> specificElectronicAddressAttributePart, List<ICondition> conditions);
  }

  /**
   * An address under its own alias; its key is the primary attribute.
   */
  public abstract static class AbstractAddressEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements IAddressEntityPart {
    private final BsiAddress_aliased m_address;

    protected AbstractAddressEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_address = new BsiAddress_aliased(getBuilder().newAlias("a"));
    }

    @Override
    public BsiAddress_aliased getAddress() {
      return m_address;
    }

    @Override
    public String getPrimaryAttribute() {
      return getAddress().key;
    }

    @Override
    protected CharSequence tableClause() {
      return getAddress().TABLE;
    }

    /**
     * The address belongs to the owner key, has a channel of the given ones and is not the null
     * address.
     */
    protected ICondition ownerConstraint(CharSequence ownerKey, Collection<Uid> channelUids) {
      return QL.and(
          QL.eq(ownerKey, getAddress().itemKey),
          QL.in(getAddress().channelUid, getBuilder().getBinds().setList(channelUids, Uid.class)),
          QL.ne(getAddress().key, QL.NULL_KEY));
    }
  }

  /**
   * A physical address: its city and PO box text are outer-joined, so an address without them
   * still yields a row.
   */
  public abstract static class AbstractPhysicalAddressEntityPart<PARENT extends IEntityPart> extends AbstractAddressEntityPart<PARENT> implements IPhysicalAddressEntityPart {
    private final BsiCity_aliased m_city;
    private final BsiGlobalText_aliased m_poBoxGlobalText;

    protected AbstractPhysicalAddressEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      m_city = new BsiCity_aliased(getBuilder().newAlias("ci"));
      m_poBoxGlobalText = new BsiGlobalText_aliased(getBuilder().newAlias("pb"));
    }

    @Override
    public BsiCity_aliased getCity() {
      return m_city;
    }

    @Override
    public BsiGlobalText_aliased getPoBoxGlobalText() {
      return m_poBoxGlobalText;
    }

    @Override
    protected void additionalJoins(IContribution contrib, JoinType joinType) {
      contrib.leftOuterJoinImplicit(getAddress().joinCity, m_city.ALIAS);
      contrib.leftOuterJoinImplicit(getAddress().joinPostalPoBoxGlobalText, m_poBoxGlobalText.ALIAS);
    }
  }

  public abstract static class AbstractElectronicAddressEntityPart<PARENT extends IEntityPart> extends AbstractAddressEntityPart<PARENT> implements IElectronicAddressEntityPart {

    protected AbstractElectronicAddressEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
    }
  }

  /**
   * The physical addresses of a person.
   */
  public static class PersonPhysicalAddressEntityPart extends AbstractPhysicalAddressEntityPart<PersonBuilderParts.IPersonEntityPart> implements IPersonPhysicalAddressEntityPart {

    public PersonPhysicalAddressEntityPart(PersonBuilderParts.IPersonEntityPart parent, AddressDataModelItems.PersonPhysicalAddressEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public ICondition joinConstraint() {
      return ownerConstraint(getParent().getPerson().key, AddressChannelCodeType.getPhysicalAddressUids());
    }
  }

  /**
   * The physical addresses of a company.
   */
  public static class CompanyPhysicalAddressEntityPart extends AbstractPhysicalAddressEntityPart<CompanyBuilderParts.ICompanyEntityPart> implements ICompanyPhysicalAddressEntityPart {

    public CompanyPhysicalAddressEntityPart(CompanyBuilderParts.ICompanyEntityPart parent, AddressDataModelItems.CompanyPhysicalAddressEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public ICondition joinConstraint() {
      return ownerConstraint(getParent().getCompany().key, AddressChannelCodeType.getPhysicalAddressUids());
    }
  }

  /**
   * The default physical address below the default addresses of an owner.
   */
  public static class DefaultAddressesPhysicalAddressEntityPart extends AbstractPhysicalAddressEntityPart<IDefaultAddressesEntityPart> implements IDefaultAddressesEntityPart {

    public DefaultAddressesPhysicalAddressEntityPart(IDefaultAddressesEntityPart parent, AddressDataModelItems.DefaultAddressesPhysicalAddressEntity entity) {
      super(parent.getBuilder(), parent);
    }

    @Override
    public boolean isOneToMany() {
      return true;
    }

    @Override
    public ICondition joinConstraint() {
      ICondition physicalDefault = QL.and(
          QL.eq(getAddress().defaultAddress, getBuilder().getBinds().setBoolean(true)),
          QL.in(getAddress().channelUid, getBuilder().getBinds().setList(AddressChannelCodeType.getPhysicalAddressUids(), Uid.class)));
      String itemKey = getParent().getItemKey();
      return itemKey == null ? physicalDefault : QL.and(QL.eq(getAddress().itemKey, itemKey), physicalDefault);
    }

    @Override
    public String getItemKey() {
      return getAddress().itemKey;
    }

    @Override
    public void addSpecificAttributeConditions(AbstractSpecificElectronicAddressAttributePart<?, ?> specificElectronicAddressAttributePart, List<ICondition> conditions) {
      conditions.add(QL.eq(getAddress().channelUid, getBuilder().getBinds().setUid(specificElectronicAddressAttributePart.getChannelUid())));
    }
  }

  /**
   * An attribute of one electronic channel (e.g. the e-mail of an owner): the channel value of the
   * address with that channel.
   */
  public abstract static class AbstractSpecificElectronicAddressAttributePart<PARENT extends IAddressEntityPart, ATTRIBUTE> extends AbstractColumnPartByAttribute<PARENT, ATTRIBUTE> {

    protected AbstractSpecificElectronicAddressAttributePart(PARENT parent, ATTRIBUTE attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    public abstract Uid getChannelUid();

    @Override
    protected CharSequence columnClause() {
      return getParent().getAddress().channelValue;
    }
  }

  /**
   * Base of the physical address attribute parts: one property of the address row.
   */
  public abstract static class AbstractPhysicalAddressAttributePart<ATTRIBUTE> extends AbstractColumnPartByAttribute<IPhysicalAddressEntityPart, ATTRIBUTE> {

    protected AbstractPhysicalAddressAttributePart(IPhysicalAddressEntityPart parent, ATTRIBUTE attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }
  }

  public static class PhysicalAddressZipCodeAttributePart extends AbstractPhysicalAddressAttributePart<AddressDataModelItems.PhysicalAddressZipCodeAttribute> {

    public PhysicalAddressZipCodeAttributePart(IPhysicalAddressEntityPart parent, AddressDataModelItems.PhysicalAddressZipCodeAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getCity().zipCode;
    }
  }

  public static class PhysicalAddressStreetAttributePart extends AbstractPhysicalAddressAttributePart<AddressDataModelItems.PhysicalAddressStreetAttribute> {

    public PhysicalAddressStreetAttributePart(IPhysicalAddressEntityPart parent, AddressDataModelItems.PhysicalAddressStreetAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAddress().postalDisplayStreet;
    }
  }

  public static class PhysicalAddressAdditionalLine1AttributePart extends AbstractPhysicalAddressAttributePart<AddressDataModelItems.PhysicalAddressAdditionalLine1Attribute> {

    public PhysicalAddressAdditionalLine1AttributePart(IPhysicalAddressEntityPart parent, AddressDataModelItems.PhysicalAddressAdditionalLine1Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAddress().postalAdditionalLine1;
    }
  }

  public static class PhysicalAddressAdditionalLine2AttributePart extends AbstractPhysicalAddressAttributePart<AddressDataModelItems.PhysicalAddressAdditionalLine2Attribute> {

    public PhysicalAddressAdditionalLine2AttributePart(IPhysicalAddressEntityPart parent, AddressDataModelItems.PhysicalAddressAdditionalLine2Attribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAddress().postalAdditionalLine2;
    }
  }

  public static class PhysicalAddressPoBoxAttributePart extends AbstractPhysicalAddressAttributePart<AddressDataModelItems.PhysicalAddressPoBoxAttribute> {

    public PhysicalAddressPoBoxAttributePart(IPhysicalAddressEntityPart parent, AddressDataModelItems.PhysicalAddressPoBoxAttribute attribute, ComposerAttributeNodeData data) {
      super(parent, attribute, data);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getAddress().postalPoBoxText;
    }
  }
}
