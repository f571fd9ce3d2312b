/*
 * Builds the contract export for a batch of sync items by reading the database directly with
 * super-user SQL92 queries. For each contract it reads one contract row and resolves both customer
 * references through ILcmRestSyncCustomerItemsBaseService. It then reads each of the three
 * responsible users and loads every product of the item with its online entry ids. The class keeps
 * no state between calls; each query gets its own LcmBinds, and row arrays are read by a running
 * index that must match the select list order.
 */
package ch.local.crm.server.interfaces.restsync.contract;

import ch.local.crm.server.interfaces.restsync.LcmContractSyncItem;
import ch.local.crm.server.interfaces.restsync.customer.ILcmRestSyncCustomerItemsBaseService;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtInitialProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProductProductCondensed_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXIntfConfigMapping_aliased;
import ch.local.crm.server.user.BsiXUser_aliased;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.LanguageCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

@SuppressWarnings("deprecation")
public class LcmRestSyncContractItemsBaseService extends AbstractService implements ILcmRestSyncContractItemsBaseService {

  @Override
  public ContractsItem loadContractsItem(Collection<LcmContractSyncItem> syncItems) throws ProcessingException {
    // Null or empty input returns a ContractsItem whose contracts list is null rather than empty.
    // Otherwise the list has one entry per sync item in the collection's iteration order, and the
    // first ProcessingException aborts the whole call with no partial result.
    if (syncItems != null && !syncItems.isEmpty()) {
      List<ContractItem> contracts = new ArrayList<>();
      for (LcmContractSyncItem syncItem : syncItems) {
        contracts.add(loadContractItem(syncItem));
      }
      ContractsItem result = new ContractsItem();
      result.setContracts(contracts);
      return result;
    }
    return new ContractsItem();
  }

  // internal

  private ContractItem loadContractItem(LcmContractSyncItem syncItem) throws ProcessingException {
    ContractItem contractItem = new ContractItem();
    // load contract data
    LcmBinds binds = new LcmBinds();
    BsiXExtContract_aliased contract = new BsiXExtContract_aliased("c");
    // The twelve columns are read back below by position through the counter i. Adding, removing
    // or reordering a column here needs the same change in the reads that follow.
    Object[] contractData = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,//
        QL.select(//
            contract.contractNo,//
            contract.statusUid,//
            contract.customerJoinKey,//
            contract.billtoJoinKey,//
            contract.contractHash,//
            contract.duration,//
            contract.evtConclusion,//
            contract.evtReceipt,//
            contract.evtRelease,//
            contract.admUserKey,//
            contract.vklUserKey,//
            contract.rdUserKey)//
            .from(contract.TABLE)//
            .where(QL.eq(contract.key, binds.setContractKey(syncItem.getContractKey())))//
        )).uniqueResult();
    // A contract key with no row throws, which also ends loadContractsItem for every other item in
    // the batch.
    if (contractData == null) {
      throw new ProcessingException("Contract not found " + syncItem.getContractKey());
    }
    int i = 0;
    contractItem.setContractNo(TypeCastUtility.castValue(contractData[i++], String.class));
    Uid statusUid = TypeCastUtility.castValue(contractData[i++], Uid.class);
    // The status code goes out with its numeric UID as id and its German text; unwrap is called on
    // the UID directly, so the status column is expected to be set.
    contractItem.setStatus(new CodeItem(String.valueOf(statusUid.unwrap()), CoreUtility.getCodeText(statusUid, LanguageCodeType.GermanCode.UID)));
    // Contract and bill-to references are both resolved by the customer service from their
    // external join keys; the service is looked up anew for each call.
    contractItem.setContractCustomer(SERVICES.getService(ILcmRestSyncCustomerItemsBaseService.class).getExtCustomerRefItem(TypeCastUtility.castValue(contractData[i++], ILcmExtJoinKey.class)));
    contractItem.setBilltoCustomer(SERVICES.getService(ILcmRestSyncCustomerItemsBaseService.class).getExtCustomerRefItem(TypeCastUtility.castValue(contractData[i++], ILcmExtJoinKey.class)));
    // Numeric columns are cast to wrapper values and unboxed into the bean's primitive fields.
    contractItem.setChangeHash((long) TypeCastUtility.castValue(contractData[i++], long.class));
    contractItem.setDuration((int) TypeCastUtility.castValue(contractData[i++], int.class));
    contractItem.setConclusionDate(TypeCastUtility.castValue(contractData[i++], Date.class));
    contractItem.setReceiptDate(TypeCastUtility.castValue(contractData[i++], Date.class));
    contractItem.setReleaseDate(TypeCastUtility.castValue(contractData[i++], Date.class));
    // Each user key costs one more query in toUserItem, so one contract triggers three user
    // lookups.
    contractItem.setCustomerConsultant(toUserItem(TypeCastUtility.castValue(contractData[i++], UserKey.class)));
    contractItem.setRegionLeader(toUserItem(TypeCastUtility.castValue(contractData[i++], UserKey.class)));
    contractItem.setRegionDirector(toUserItem(TypeCastUtility.castValue(contractData[i++], UserKey.class)));
    // load products
    Set<LcmProductKey> productKeys = syncItem.getProductKeys();
    if (productKeys != null) {
      List<ProductItem> products = new ArrayList<>();
      for (LcmProductKey productKey : productKeys) {
        products.add(loadProductItem(productKey));
      }
      contractItem.setProducts(products);
    }
    return contractItem;
  }

  /**
   * Reads one product row into a ProductItem, then collects the online entry ids linked to the
   * product either through its initial product or directly.
   */
  private ProductItem loadProductItem(LcmProductKey productKey) throws ProcessingException {
    ProductItem productItem = new ProductItem();
    // load product item
    LcmBinds binds = new LcmBinds();
    BsiXExtProduct_aliased product = new BsiXExtProduct_aliased("p");
    // Nine columns, read back by position in the same order.
    Object[] productData = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,//
        QL.select(//
            product.contractPosition,//
            product.positionArticle,//
            product.typeUid,//
            product.priceList,//
            product.priceExludingVat,//
            product.statusUid,//
            product.evtStart,//
            product.evtEnd,//
            product.initialProductKey)//
            .from(product.TABLE)//
            .where(QL.eq(product.key, binds.setLcmProductKey(productKey)))//
        )).uniqueResult();
    // A missing product throws and, through loadContractItem, fails the whole batch.
    if (productData == null) {
      throw new ProcessingException("Product not found " + productKey);
    }
    int i = 0;
    productItem.setContractPosition((int) TypeCastUtility.castValue(productData[i++], int.class));
    productItem.setPositionArticle((int) TypeCastUtility.castValue(productData[i++], int.class));
    Uid typeUid = TypeCastUtility.castValue(productData[i++], Uid.class);
    // Unlike status, the type code uses the code's external key as id, with the German code text.
    productItem.setType(new CodeItem(CoreUtility.getCodeExtKey(typeUid), CoreUtility.getCodeText(typeUid, LanguageCodeType.GermanCode.UID)));
    productItem.setPriceList((double) TypeCastUtility.castValue(productData[i++], double.class));
    // priceNetto takes the priceExludingVat column, while priceList comes from the priceList
    // column.
    productItem.setPriceNetto((double) TypeCastUtility.castValue(productData[i++], double.class));
    Uid statusUid = TypeCastUtility.castValue(productData[i++], Uid.class);
    productItem.setStatus(new CodeItem(String.valueOf(statusUid.unwrap()), CoreUtility.getCodeText(statusUid, LanguageCodeType.GermanCode.UID)));
    productItem.setStartDate(TypeCastUtility.castValue(productData[i++], Date.class));
    productItem.setEndDate(TypeCastUtility.castValue(productData[i++], Date.class));
    // Kept for the second query, where it selects the initial product's condensed product key.
    LcmProductKey initialProductKey = TypeCastUtility.castValue(productData[i++], LcmProductKey.class);
    // load OnlineEntryIds
    binds.clear();
    BsiXExtInitialProduct_aliased initialProduct = new BsiXExtInitialProduct_aliased("ip");
    BsiXExtProductProductCondensed_aliased prodProdCondensed = new BsiXExtProductProductCondensed_aliased("pp");
    BsiXIntfConfigMapping_aliased onlineEntry = new BsiXIntfConfigMapping_aliased("im");
    // Two selects joined by a union. The first takes mapping rows whose mapping key equals the
    // condensed product key of the initial product. The second takes mapping rows reached from
    // this product through the product-to-condensed link. Both branches filter ssId and typeUid on
    // the same ProductCondensedCode ID.
    List<String> onlineEntryNos = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(String.class,//
        // online entry ids of initial product
        QL.select(//
            onlineEntry.extKey)//
            .from(onlineEntry.TABLE)//
            .where(QL.eq(onlineEntry.ssId, binds.setLong(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.ID)), //
                QL.eq(onlineEntry.typeUid, binds.setLong(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.ID)), //
                QL.eq(onlineEntry.mappingKey,//
                    QL.select(//
                        initialProduct.productCondensedKey)//
                        .from(initialProduct.TABLE)//
                        .where(QL.eq(initialProduct.initialProductKey, binds.setLcmProductKey(initialProductKey)))//
                )//
            )//
            // online entry ids of new product
            .unionSelect(//
                onlineEntry.extKey//
            )//
            .from(prodProdCondensed.TABLE)//
            .join(onlineEntry.TABLE, QL.eq(onlineEntry.mappingKey, prodProdCondensed.productCondensedKey), QL.eq(onlineEntry.ssId, binds.setLong(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.ID)), QL.eq(onlineEntry.typeUid, binds.setLong(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.ID)))//
            .where(QL.eq(prodProdCondensed.productKey, binds.setLcmProductKey(productKey)))//
        )).list();
    productItem.setOnlineEntryIds(onlineEntryNos);
    return productItem;
  }

  /**
   * Reads username, employee key and names for one user. The left outer join keeps users that have
   * no person row, leaving first and last name null. A key with no user row returns a UserItem
   * with no fields set instead of throwing, unlike contracts and products.
   */
  private UserItem toUserItem(UserKey userKey) throws ProcessingException {
    UserItem userItem = new UserItem();
    LcmBinds binds = new LcmBinds();
    BsiXUser_aliased user = new BsiXUser_aliased("u");
    BsiPerson_aliased person = new BsiPerson_aliased("p");
    Object[] userData = binds.applyQueryParameters(JPA.createSuperUserSQL92Query(Object[].class,//
        QL.select(//
            user.username,//
            user.empKey,//
            person.firstName,//
            person.lastName)//
            .from(user.TABLE)//
            .leftOuterJoin(person.TABLE, QL.eq(person.key, user.key))//
            .where(QL.eq(user.key, binds.setUserKey(userKey)))//
        )).uniqueResult();
    int i = 0;
    if (userData != null) {
      userItem.setUsername(TypeCastUtility.castValue(userData[i++], String.class));
      userItem.setSoecEmployeeNo(TypeCastUtility.castValue(userData[i++], String.class));
      userItem.setFirstName(TypeCastUtility.castValue(userData[i++], String.class));
      userItem.setLastName(TypeCastUtility.castValue(userData[i++], String.class));
    }
    return userItem;
  }

}
