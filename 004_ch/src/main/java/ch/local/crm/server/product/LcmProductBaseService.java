/*
 * Loads product data for the CRM server as typed result objects, and fills in missing gross
 * prices. Each read method builds one SQL92 query with the QL builder and a fresh LcmBinds holder.
 * The binds object collects parameter values while the query text is built, then applies them to
 * the Hibernate query just before it runs. Nested ResultTransformer classes map result rows to
 * product objects by column position. calculateVat runs four UPDATE statements in a fixed order,
 * and each statement only writes rows that the earlier ones left without a gross price.
 */
package ch.local.crm.server.product;

import ch.local.crm.server.common.ql.LcmQL;
import ch.local.crm.server.directory.BsiXUcDirectory_aliased;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXContractData_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtContract_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtInitialProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtJoinJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtListing_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct;
import ch.local.crm.server.persistence.orm.BsiXExtProductCondensed_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProductProductCondensed_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProduct_aliased;
import ch.local.crm.server.persistence.orm.BsiXExtProductperiod_aliased;
import ch.local.crm.server.persistence.orm.BsiXIntfConfigMapping_aliased;
import ch.local.crm.server.persistence.orm.BsiXNovisProductActionHistory_aliased;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.novis.AbstractLcmNovisActionHistoryGroupBoxData;
import ch.local.crm.shared.product.LcmCancellationOptionFormData;
import ch.local.crm.shared.product.LcmProductFormData;
import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.product.LcmProductTypeCodeType;
import ch.local.crm.shared.productcondensed.ExtProductCondensedKey;
import ch.local.crm.shared.productcondensed.LcmProductCondensedContentFormatter;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.business.DefaultTaxParameter;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.hibernate.SQLQuery;
import org.hibernate.ScrollableResults;
import org.hibernate.transform.ResultTransformer;

/**
 * Stateless apart from two code-uid sets computed once in the constructor, which the listing and
 * online queries pass into IN clauses.
 */
public class LcmProductBaseService extends AbstractService implements ILcmProductBaseService {
  /**
   * Child uids of the listing product type code; getCurrentListingProductsForCompany uses them to
   * limit product.typeUid.
   */
  private final Collection<Uid> m_listingProductUids;
  /**
   * Child uids of the online advertising product type code; both branches of
   * getOnlineProductsForCondensedProduct use them to limit product.typeUid.
   */
  private final Collection<Uid> m_onlineProductUids;

  /**
   * Resolves both code sets eagerly, so the code type must be available when the service is
   * instantiated, not only when a method is first called.
   */
  public LcmProductBaseService() {
    // The three boolean flags are passed unchanged to CoreUtility.getChildCodeUids; the online set
    // below uses the same flags.
    m_listingProductUids = CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, LcmProductTypeCodeType.ListingCode.UID, true, true, false);
    m_onlineProductUids = CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, LcmProductTypeCodeType.AdvertisingCode.OnlineCode.UID, true, true, false);
  }

  /**
   * Builds the SQL text of a get_product_content(...) call that is used as a select column.
   * productKey and listingKey are column expressions, formattedContent is a SQL fragment inserted
   * as is, and the third argument is the integer 1 registered in binds.
   */
  private String getProductContent(LcmBinds binds, String productKey, String listingKey, String formattedContent) {
    StringBuilder sb = new StringBuilder();
    // Registering the integer here, while the query is assembled, gives it its place among the
    // other bind values collected in the same LcmBinds.
    sb.append("get_product_content(").append(productKey).append(", ").append(listingKey).append(", ").append(binds.setInteger(1)).append(", ").append(formattedContent).append(")");
    // The assembled text goes through binds.printf and QL.trim before it is returned as a column
    // expression.
    return QL.trim(binds.printf("%s", sb.toString()));
  }

  /**
   * Returns listing-type products of the given company whose end date lies after a bound computed
   * from backInHistory. Each row carries interface ext keys, a content string computed by the
   * database and location and sector codes. Select order must match
   * LcmListingProductResultTransformer index by index: key 0, parent 1, directory 2, the two
   * ext-key subqueries 3 and 4, initialProductNo 5, and so on up to priceList at 14.
   */
  @Override
  public List<LcmListingProduct> getCurrentListingProductsForCompany(CompanyKey companyKey, int backInHistory) {
    // Every setXxx call on this holder during query building records a parameter;
    // applyQueryParameters at the end binds them all, so the holder must not be reused for another
    // query.
    LcmBinds binds = new LcmBinds();
    BsiXExtProduct_aliased product = new BsiXExtProduct_aliased("p");
    BsiXUcDirectory_aliased directory = new BsiXUcDirectory_aliased("d");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiXExtInitialProduct_aliased initialProduct = new BsiXExtInitialProduct_aliased("ip");
    BsiXIntfConfigMapping_aliased intfConfig = new BsiXIntfConfigMapping_aliased("itc");
    BsiUc_aliased productType = new BsiUc_aliased();

    // Joins: directory, product type and initial product are left outer joins, so missing rows
    // there give nulls, not lost products. The customer join table is an inner join, so products
    // without a matching join row are dropped. The first subquery yields the ext key mapped to the
    // initial product's condensed key, the second the ext key mapped to the product itself, each
    // filtered by fixed ssId/typeUid literals. For the content argument, a product whose
    // parentProductKey equals the bound 0 gets the bound 2, any other gets 3; for example, a
    // product with parent key 5 passes 3. The date bound is built as text, so backInHistory 30
    // gives "sysdate - 30d", and a larger value keeps older products.
    SQLQuery sql = JPA.createSQL92Query(//
        LcmListingProduct.class, //
        QL.select( //
            product.key, //
            product.parentProductKey, //
            directory.directoryNo, //
            QL.select( //
                intfConfig.extKey //
            ).from( //
                intfConfig.TABLE //
            ).where( //
                QL.eq( //
                    intfConfig.ssId, //
                    "117734" //
                ), //
                QL.eq( //
                    intfConfig.typeUid, //
                    "117734" //
                ), //
                QL.eq( //
                    intfConfig.mappingKey, //
                    initialProduct.productCondensedKey //
                ) //
            ), //
            QL.select( //
                intfConfig.extKey //
            ).from( //
                intfConfig.TABLE //
            ).where( //
                QL.eq( //
                    intfConfig.ssId, //
                    "108611" //
                ), //
                QL.eq( //
                    intfConfig.typeUid, //
                    "108573" //
                ), //
                QL.eq( //
                    intfConfig.mappingKey, //
                    product.key //
                ) //
            ), //
            product.initialProductNo, //
            product.evtStart, //
            product.evtEnd, //
            productType.text, //
            product.typeUid, //
            getProductContent(binds, product.key, product.listingKey, new StringBuilder().append("(").append(QL.select( //
                QL.caseWhen().when( //
                    QL.eq( //
                        product.parentProductKey, //
                        binds.setInteger(0) //
                    ), //
                    binds.setInteger(2) //
                ).otherwise( //
                    binds.setInteger(3) //
                ) //
            ).from("BsiDual")).append(")") //
                .toString()), product.directoryLocationUid, //
            product.sectorUid, //
            product.sectorLanguageUid, //
            product.priceList //
        ).from( //
            product.TABLE //
        ).leftOuterJoin( //
            directory.TABLE, //
            QL.eq( //
                product.directoryUid, //
                directory.key //
            ) //
        ).leftOuterJoin( //
            productType.TABLE, //
            QL.eq( //
                product.typeUid, //
                productType.key //
            ) //
        ).leftOuterJoin( //
            initialProduct.TABLE, //
            QL.eq( //
                initialProduct.initialProductKey, //
                product.initialProductKey //
            ) //
        ).join( //
            ejj.TABLE, //
            QL.eq( //
                product.customerJoinKey, //
                ejj.extJoinKey //
            ) //
        ).where( //
            QL.eq( //
                ejj.joinNr, //
                binds.setCompanyKey(companyKey) //
            ), //
            QL.gt( //
                product.evtEnd, //
                new StringBuilder().append("sysdate - ").append(backInHistory).append("d").toString() //
            ), //
            QL.in( //
                product.typeUid, //
                binds.setList(m_listingProductUids) //
            ) //
        ) //
    );

    // The transformer must be attached before the parameters are applied and list() runs, because
    // it shapes each row into an LcmListingProduct.
    return binds.applyQueryParameters(sql.setResultTransformer(new LcmListingProductResultTransformer())).list();
  }

  /**
   * Returns a company's advertising products whose contract origin is the bound interface code and
   * whose end date lies after the backInHistory bound. Each product then receives its
   * condensed-product entry ids through a second query.
   */
  @Override
  public List<LcmAdvertismentProduct> getCurrentAdProductsForCompany(CompanyKey companyKey, int backInHistory) {
    // A separate holder from the one used later in addEntryIdsToAdvertismentProducts, because each
    // query binds its own parameters.
    LcmBinds binds = new LcmBinds();

    BsiXExtProduct_aliased product = new BsiXExtProduct_aliased("p");
    // Second alias of the product table, used only inside the nested subquery for the referenced
    // listing, so that it does not clash with the outer "p" alias.
    BsiXExtProduct_aliased referencedProduct = new BsiXExtProduct_aliased("rp");
    BsiXUcDirectory_aliased directory = new BsiXUcDirectory_aliased("d");
    BsiXExtContract_aliased contract = new BsiXExtContract_aliased("c");
    BsiXContractData_aliased contractData = new BsiXContractData_aliased("cd");
    BsiXExtJoinJoin_aliased ejj = new BsiXExtJoinJoin_aliased("ejj");
    BsiUc_aliased productType = new BsiUc_aliased();
    // Alias for the listing table, read only in the referenced-listing subquery.
    BsiXExtListing_aliased referencedListing = new BsiXExtListing_aliased("l");

    // Contract and contract data are inner joins, so products without a contract or without
    // contract data are not returned. The referenced-listing column works through three nested
    // selects. First it takes the highest product key among products whose initialProductKey
    // equals this product's linkedInitialProductKey. Then it reads that product's listingKey, and
    // from that the listing's connectionAddress. If no product is linked, the column is null. The
    // select order must match the 26 indexes read in LcmAdvertismentProductResultTransformer.
    SQLQuery sql = JPA.createSQL92Query( //
        LcmAdvertismentProduct.class, //
        QL.select( //
            product.key, //
            directory.directoryNo, //
            contractData.billtoPostalAddressKey, //
            contract.contractNo, //
            product.contractPosition, //
            product.manuscriptNo, //
            product.evtStart, //
            product.evtEnd, //
            product.priceList, //
            product.priceExludingVat, //
            productType.text, //
            product.typeUid, //
            product.productMediumUid, //
            product.productPlacementUid, //
            product.directoryLocationUid, //
            product.sectorUid, //
            product.sectorLanguageUid, //
            QL.select( //
                referencedListing.connectionAddress //
            ).from( //
                referencedListing.TABLE //
            ).where( //
                QL.eq( //
                    referencedListing.key, //
                    QL.select( //
                        referencedProduct.listingKey //
                    ).from( //
                        referencedProduct.TABLE //
                    ).where( //
                        QL.eq( //
                            referencedProduct.key, //
                            QL.select( //
                                QL.max("key") //
                            ).from( //
                                "BsiXExtProduct" //
                            ).where( //
                                QL.eq( //
                                    "initialProductKey", //
                                    product.linkedInitialProductKey //
                                ) //
                            ) //
                        ) //
                    ) //
                ) //
            ), //
            product.linkedInitialProductNo, //
            product.numberDeliveries, //
            product.duration, //
            contract.evtConclusion, //
            contract.statusUid, //
            product.statusUid, //
            product.discountUid, //
            product.evtLastPrintMaterials //
        ).from( //
            product.TABLE //
        ).leftOuterJoin( //
            directory.TABLE, //
            QL.eq( //
                product.directoryUid, //
                directory.key //
            ) //
        ).leftOuterJoin( //
            productType.TABLE, //
            QL.eq( //
                product.typeUid, //
                productType.key //
            ) //
        ).join( //
            ejj.TABLE, //
            QL.eq( //
                product.customerJoinKey, //
                ejj.extJoinKey //
            ) //
        ).join( //
            contract.TABLE, //
            QL.eq( //
                contract.key, //
                product.contractKey //
            ) //
        ).join( //
            contractData.TABLE, //
            QL.eq( //
                contract.key, //
                contractData.contractKey //
            ) //
        ).where( //
            QL.eq( //
                ejj.joinNr, //
                binds.setCompanyKey(companyKey) //
            ), //
            QL.gt( //
                product.evtEnd, //
                new StringBuilder().append("sysdate - ").append(backInHistory).append("d").toString() //
            ), //
            QL.eq( //
                contract.originUid, //
                binds.setUid(LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.UID) //
            ) //
        ) //
    );

    // list() returns a new list of mapped products, which the next step changes in place.
    List<LcmAdvertismentProduct> products = binds.applyQueryParameters(sql.setResultTransformer(new LcmAdvertismentProductResultTransformer())).list();
    // Has to run after the main query, because it needs the product keys of the returned rows for
    // its IN clause.
    addEntryIdsToAdvertismentProducts(products);

    return products;
  }

  /**
   * Adds to each product the ext keys of the condensed products linked to it. One query covers all
   * products, and a product linked to several condensed products receives several entry ids.
   */
  private void addEntryIdsToAdvertismentProducts(List<LcmAdvertismentProduct> products) {
    // Returns at once on null or empty input, which also avoids building an IN clause with no
    // values.
    if (products == null || products.isEmpty()) {
      return;
    }

    // Indexes products by key so that each result row finds its product in one lookup; if two
    // products share a key, only the later one is kept and receives the ids.
    Map<LcmProductKey, LcmAdvertismentProduct> productMap = new HashMap<>();
    for (LcmAdvertismentProduct product : products) {
      // The map keys, not the list, are passed to the IN clause below, so duplicate keys are sent
      // only once.
      productMap.put(product.getProductKey(), product);
    }

    BsiXExtProductProductCondensed_aliased productProductCondensed = new BsiXExtProductProductCondensed_aliased("ppc");
    BsiXIntfConfigMapping_aliased im = new BsiXIntfConfigMapping_aliased("im");

    LcmBinds binds = new LcmBinds();
    // The mapping join is limited to rows whose ssId and typeUid both equal the
    // ProductCondensedCode ID. The query returns pairs of product key and ext key, and scroll()
    // reads them one at a time instead of loading the whole list.
    ScrollableResults results = binds.applyQueryParameters(JPA.createSQL92Query( //
        QL.select( //
            productProductCondensed.productKey, //
            im.extKey //
        ).from( //
            productProductCondensed.TABLE //
        ).join( //
            im.TABLE, //
            QL.eq( //
                im.mappingKey, //
                productProductCondensed.productCondensedKey //
            ), //
            QL.eq( //
                im.ssId, //
                binds.setLong(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.ID) //
            ), //
            QL.eq( //
                im.typeUid, //
                binds.setLong(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.ID) //
            ) //
        ).where( //
            QL.in( //
                productProductCondensed.productKey, //
                binds.setList(productMap.keySet()) //
            ) //
        ) //
            )).scroll();

    // Column 0 of each row is the product key and column 1 the ext key, in the order of the select
    // above.
    while (results.next()) {
      Object[] res = results.get();
      // Both values are cast from raw JDBC types; the product is found by the key, which was one
      // of the keys passed in the IN clause.
      productMap.get(TypeCastUtility.castValue(res[0], LcmProductKey.class)).addReferencedEntryId(TypeCastUtility.castValue(res[1], String.class));
    }
  }

  /**
   * Returns the condensed products that belong to the company, each with its join number, its own
   * mapped entry id, an initial ad id and formatted content.
   */
  @Override
  public List<LcmCondensedProduct> getCondensedProductsForCompany(CompanyKey companyKey) {
    LcmBinds binds = new LcmBinds();
    BsiXExtJoinJoin_aliased extJoinJoin = new BsiXExtJoinJoin_aliased("ejj");
    BsiXExtProductCondensed_aliased extProductCondensed = new BsiXExtProductCondensed_aliased("pc");
    BsiXIntfConfigMapping_aliased intfConfig = new BsiXIntfConfigMapping_aliased("itc");
    BsiXExtInitialProduct_aliased initialProduct = new BsiXExtInitialProduct_aliased("ip");

    // The entry id is the ext key mapped directly to the condensed product under the
    // ProductCondensedCode ssId/typeUid. The initial ad id is the highest ext key among mappings
    // of the initial products that point to this condensed product, filtered by fixed ssId/typeUid
    // values; if there are none, max gives null. The customer join uses the key0 columns, and the
    // company key limits joinNr. The five columns must stay in the order
    // LcmCondensedProductResultTransformer reads them.
    SQLQuery sql = JPA.createSQL92Query( //
        LcmCondensedProduct.class, //
        QL.select( //
            extProductCondensed.key, //
            extJoinJoin.joinNo, //
            QL.select( //
                intfConfig.extKey //
            ).from( //
                intfConfig.TABLE //
            ).where( //
                QL.eq( //
                    extProductCondensed.key, //
                    intfConfig.mappingKey //
                ), //
                QL.eq( //
                    intfConfig.ssId, //
                    binds.setLong(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.ID) //
                ), //
                QL.eq( //
                    intfConfig.typeUid, //
                    binds.setLong(LcmInterfaceCodeType.EMediaCode.ProductCondensedCode.ID) //
                ) //
            ), //
            QL.select( //
                QL.max(intfConfig.extKey) //
            ).from( //
                intfConfig.TABLE //
            ).where( //
                QL.in( //
                    intfConfig.mappingKey, //
                    QL.select( //
                        initialProduct.initialProductKey //
                    ).from( //
                        initialProduct.TABLE //
                    ).where( //
                        QL.eq( //
                            initialProduct.productCondensedKey, //
                            extProductCondensed.key //
                        ) //
                    ) //
                ), //
                QL.eq( //
                    intfConfig.ssId, //
                    binds.setLong(108611l) //
                ), //
                QL.eq( //
                    intfConfig.typeUid, //
                    binds.setInteger(108573) //
                ) //
            ), //
            extProductCondensed.content //
        ).from( //
            extProductCondensed.TABLE //
        ).join( //
            extJoinJoin.TABLE, //
            QL.eq( //
                extProductCondensed.customerJoinKey_key0, //
                extJoinJoin.extJoinKey_key0 //
            ) //
        ).where( //
            QL.eq( //
                extJoinJoin.joinNr, //
                binds.setCompanyKey(companyKey) //
            ) //
        ) //
    );

    // Unlike the two methods above, the transformer is set on the query returned by
    // applyQueryParameters; both orders give the same mapped list.
    return binds.applyQueryParameters(sql).setResultTransformer(new LcmCondensedProductResultTransformer()).list();
  }

  /**
   * Finds online-type products for the given condensed product keys and returns light objects that
   * carry the matching condensed key. Products are reached in two ways: through an initial product
   * that points to the condensed product, or through a direct product-to-condensed link.
   */
  @Override
  public List<LcmAdvertismentProduct> getOnlineProductsForCondensedProduct(Collection<ExtProductCondensedKey> productCondesedKeys) {
    LcmBinds binds = new LcmBinds();
    BsiXExtProduct_aliased product = new BsiXExtProduct_aliased("p");
    BsiXExtInitialProduct_aliased initialProduct = new BsiXExtInitialProduct_aliased("ip");
    BsiXExtProductProductCondensed_aliased productProductCondensed = new BsiXExtProductProductCondensed_aliased("ppc");
    BsiUc_aliased productType = new BsiUc_aliased();

    // First branch: products whose linkedInitialProductKey is an initial product of a requested
    // condensed product. The NOT EXISTS drops any product that has a direct link row of any kind,
    // so linked products come only from the second branch. Second branch: products joined through
    // the link table. UNION ALL keeps duplicates, so a product can still appear twice if it has
    // two direct links to requested keys. The six columns are in the same order in both branches,
    // as the simple transformer expects.
    SQLQuery sql = JPA.createSQL92Query( //
        LcmAdvertismentProduct.class, //
        QL.select( //
            product.key, //
            initialProduct.productCondensedKey, //
            productType.text, //
            product.typeUid, //
            product.evtStart, //
            product.evtEnd //
        ).from( //
            initialProduct.TABLE //
        ).join( //
            product.TABLE, //
            QL.eq( //
                initialProduct.initialProductKey, //
                product.linkedInitialProductKey //
            ), //
            QL.in( //
                product.typeUid, //
                binds.setList(m_onlineProductUids) //
            ), //
            QL.notExists( //
                QL.select( //
                    "0" //
                ).from( //
                    productProductCondensed.TABLE //
                ).where( //
                    QL.eq( //
                        productProductCondensed.productKey, //
                        product.key //
                    ) //
                ) //
            ) //
        ).leftOuterJoin( //
            productType.TABLE, //
            QL.eq( //
                productType.key, //
                product.typeUid //
            ) //
        ).where( //
            QL.in( //
                initialProduct.productCondensedKey, //
                binds.setList(productCondesedKeys) //
            ) //
        ).unionAllSelect( //
            product.key, //
            productProductCondensed.productCondensedKey, //
            productType.text, //
            product.typeUid, //
            product.evtStart, //
            product.evtEnd //
        ).from( //
            productProductCondensed.TABLE //
        ).join( //
            product.TABLE, //
            QL.eq( //
                product.key, //
                productProductCondensed.productKey //
            ), //
            QL.in( //
                product.typeUid, //
                binds.setList(m_onlineProductUids) //
            ) //
        ).leftOuterJoin( //
            productType.TABLE, //
            QL.eq( //
                productType.key, //
                product.typeUid //
            ) //
        ).where( //
            QL.in( //
                productProductCondensed.productCondensedKey, //
                binds.setList(productCondesedKeys) //
            ) //
        ) //
    );
    // Each row becomes an LcmAdvertismentProduct with only key, condensed key, type and dates set;
    // all other fields keep their defaults.
    return binds.applyQueryParameters(sql).setResultTransformer(new LcmSimpleAdvertismentProductResultTransformer()).list();
  }

  /**
   * Maps rows of getCurrentAdProductsForCompany to LcmAdvertismentProduct by fixed index, so
   * adding or moving a select column in that query means changing the indexes here.
   */
  private static class LcmAdvertismentProductResultTransformer implements ResultTransformer {
    private static final long serialVersionUID = 1L;

    /**
     * Returns the list unchanged, so the order and count of results are exactly those of the SQL.
     */
    @Override
    public List transformList(List list) {
      return list;
    }

    /**
     * TypeCastUtility converts the raw column values, for example numbers into key, Uid or
     * BigInteger types; the aliases are ignored.
     */
    @Override
    public Object transformTuple(Object[] o, String[] alias) {
      LcmAdvertismentProduct advertismentProduct = new LcmAdvertismentProduct();
      advertismentProduct.setProductKey(TypeCastUtility.castValue(o[0], LcmProductKey.class));
      advertismentProduct.setDirectoryNo(TypeCastUtility.castValue(o[1], String.class));
      advertismentProduct.setBillingAddress(TypeCastUtility.castValue(o[2], AddressKey.class));
      advertismentProduct.setContractNo(TypeCastUtility.castValue(o[3], String.class));
      advertismentProduct.setContractPosition(TypeCastUtility.castValue(o[4], String.class));
      advertismentProduct.setManuscriptNo(TypeCastUtility.castValue(o[5], String.class));
      advertismentProduct.setEvtStart(TypeCastUtility.castValue(o[6], Date.class));
      advertismentProduct.setEvtEnd(TypeCastUtility.castValue(o[7], Date.class));
      advertismentProduct.setListPrice(TypeCastUtility.castValue(o[8], BigDecimal.class));
      advertismentProduct.setNetPrice(TypeCastUtility.castValue(o[9], BigDecimal.class));
      advertismentProduct.setProductType(TypeCastUtility.castValue(o[10], String.class));
      advertismentProduct.setProductTypeUid(TypeCastUtility.castValue(o[11], Uid.class));
      advertismentProduct.setMediumUid(TypeCastUtility.castValue(o[12], Uid.class));
      advertismentProduct.setPlacementUid(TypeCastUtility.castValue(o[13], Uid.class));
      advertismentProduct.setDirectoryLocationUid(TypeCastUtility.castValue(o[14], Uid.class));
      advertismentProduct.setSectorUid(TypeCastUtility.castValue(o[15], Uid.class));
      advertismentProduct.setSectorLanguageUid(TypeCastUtility.castValue(o[16], Uid.class));
      // Index 17 is the connectionAddress from the nested referenced-listing subquery.
      advertismentProduct.setReferencedListing(TypeCastUtility.castValue(o[17], String.class));
      // Index 18 is linkedInitialProductNo, stored as the referenced initial ad id.
      advertismentProduct.setReferencedInitialAdId(TypeCastUtility.castValue(o[18], String.class));
      advertismentProduct.setNumberDeliveries(TypeCastUtility.castValue(o[19], BigInteger.class));
      advertismentProduct.setProductDuration(TypeCastUtility.castValue(o[20], BigInteger.class));
      advertismentProduct.setEvtConclusion(TypeCastUtility.castValue(o[21], Date.class));
      advertismentProduct.setContractStatus(TypeCastUtility.castValue(o[22], Uid.class));
      advertismentProduct.setProductStatus(TypeCastUtility.castValue(o[23], Uid.class));
      advertismentProduct.setDiscountUid(TypeCastUtility.castValue(o[24], Uid.class));
      advertismentProduct.setEvtLastPrintMaterials(TypeCastUtility.castValue(o[25], Date.class));

      return advertismentProduct;
    }
  }

  /**
   * Maps the six-column rows of both UNION branches in getOnlineProductsForCondensedProduct.
   */
  private static class LcmSimpleAdvertismentProductResultTransformer implements ResultTransformer {
    private static final long serialVersionUID = 1L;

    @Override
    public List transformList(List list) {
      return list;
    }

    /**
     * Index 1 is the condensed key taken from the initial product or from the link table,
     * depending on which branch produced the row.
     */
    @Override
    public Object transformTuple(Object[] o, String[] alias) {
      LcmAdvertismentProduct advertismentProduct = new LcmAdvertismentProduct();
      advertismentProduct.setProductKey(TypeCastUtility.castValue(o[0], LcmProductKey.class));
      advertismentProduct.setProductCondensedKey(TypeCastUtility.castValue(o[1], ExtProductCondensedKey.class));
      advertismentProduct.setProductType(TypeCastUtility.castValue(o[2], String.class));
      advertismentProduct.setProductTypeUid(TypeCastUtility.castValue(o[3], Uid.class));
      advertismentProduct.setEvtStart(TypeCastUtility.castValue(o[4], Date.class));
      advertismentProduct.setEvtEnd(TypeCastUtility.castValue(o[5], Date.class));

      return advertismentProduct;
    }
  }

  /**
   * Maps rows of getCurrentListingProductsForCompany by fixed index, so a change to that select
   * list must be made here too.
   */
  private static class LcmListingProductResultTransformer implements ResultTransformer {
    private static final long serialVersionUID = 1L;

    @Override
    public List transformList(List list) {
      return list;
    }

    /**
     * The indexes follow the select order: subqueries at 3 and 4, the database-computed content at
     * 10, and priceList at 14 stored as the list price.
     */
    @Override
    public Object transformTuple(Object[] o, String[] alias) {
      LcmListingProduct listingProduct = new LcmListingProduct();
      listingProduct.setProductKey(TypeCastUtility.castValue(o[0], LcmProductKey.class));
      listingProduct.setParentProductKey(TypeCastUtility.castValue(o[1], LcmProductKey.class));
      listingProduct.setDirectoryNo(TypeCastUtility.castValue(o[2], String.class));
      // Index 3 is the ext key mapped to the initial product's condensed key.
      listingProduct.setEntryId(TypeCastUtility.castValue(o[3], String.class));
      // Index 4 is the ext key mapped to the product key itself.
      listingProduct.setAdId(TypeCastUtility.castValue(o[4], String.class));
      // Index 5 is product.initialProductNo, not a mapping lookup.
      listingProduct.setInitialAdId(TypeCastUtility.castValue(o[5], String.class));
      listingProduct.setEvtStart(TypeCastUtility.castValue(o[6], Date.class));
      listingProduct.setEvtEnd(TypeCastUtility.castValue(o[7], Date.class));
      listingProduct.setProductType(TypeCastUtility.castValue(o[8], String.class));
      listingProduct.setProductTypeUid(TypeCastUtility.castValue(o[9], Uid.class));
      // Index 10 is the result of the get_product_content call built by getProductContent.
      listingProduct.setContent(TypeCastUtility.castValue(o[10], String.class));
      listingProduct.setDirectoryLocationUid(TypeCastUtility.castValue(o[11], Uid.class));
      listingProduct.setSectorUid(TypeCastUtility.castValue(o[12], Uid.class));
      listingProduct.setSectorLanguageUid(TypeCastUtility.castValue(o[13], Uid.class));
      listingProduct.setListPrice(TypeCastUtility.castValue(o[14], BigDecimal.class));

      return listingProduct;
    }
  }

  /**
   * Maps rows of getCondensedProductsForCompany; it is the only transformer that changes a value
   * before storing it.
   */
  private static class LcmCondensedProductResultTransformer implements ResultTransformer {
    private static final long serialVersionUID = 1L;

    @Override
    public List transformList(List list) {
      return list;
    }

    @Override
    public Object transformTuple(Object[] o, String[] alias) {
      LcmCondensedProduct condensedProduct = new LcmCondensedProduct();
      condensedProduct.setCondesedProductKey(TypeCastUtility.castValue(o[0], ExtProductCondensedKey.class));
      condensedProduct.setJoinNo(TypeCastUtility.castValue(o[1], String.class));
      condensedProduct.setEntryId(TypeCastUtility.castValue(o[2], String.class));
      condensedProduct.setInitialAdId(TypeCastUtility.castValue(o[3], String.class));
      // The raw content string goes through LcmProductCondensedContentFormatter.formatContent with
      // false as its second argument before it is stored.
      condensedProduct.setContent(LcmProductCondensedContentFormatter.formatContent(TypeCastUtility.castValue(o[4], String.class), false));

      return condensedProduct;
    }
  }

  /**
   * Fills the form from the product entity, whose key comes from the form itself, and returns the
   * same form instance.
   */
  @Override
  public LcmProductFormData load(LcmProductFormData formData) throws ProcessingException {
    // JPA.get is called with the key from the form; the result is used below without a null check.
    BsiXExtProduct product = JPA.get(BsiXExtProduct.class, formData.getLcmProductKey());
    fromEntityBeanToFormData(product, formData);
    return formData;
  }

  /**
   * Copies type, status, sector and dates into the form fields, then adds the product's history
   * rows to the history table.
   */
  private void fromEntityBeanToFormData(BsiXExtProduct product, LcmProductFormData formData) {
    // The form field called Name receives the product's type uid.
    formData.getName().setValue(product.getTypeUid());
    formData.getStatus().setValue(product.getStatusUid());
    formData.getSector().setValue(product.getSectorUid());

    formData.getStartDate().setValue(product.getEvtStart());
    formData.getEndDate().setValue(product.getEvtEnd());

    // Rows are added to the form's history table with addRow, so loading the same form twice would
    // add each history row again.
    loadHistory(product.getKey(), formData);
  }

  /**
   * Turns each raw history row into a history table row. The casts depend on the column order in
   * getHistoryForProduct.
   */
  private void loadHistory(LcmProductKey productKey, LcmProductFormData formData) {
    List<Object[]> historyForProduct = getHistoryForProduct(productKey);
    // Index order: 0 history key, 1 action key, 2 evtPurge stored as valueAsDate, 3 user key, 4
    // action date.
    for (Object[] object : historyForProduct) {
      AbstractLcmNovisActionHistoryGroupBoxData.HistoryTable.HistoryTableRowData row = formData.getHistoryGroupBox().getHistoryTable().addRow();
      // Direct casts are used here instead of TypeCastUtility, so the query must already return
      // key objects and Date values; a different type fails with a ClassCastException.
      row.setHistoryKey((IDomainRootKey) object[0]);
      row.setActionType((IDomainRootKey) object[1]);
      row.setValueAsDate((Date) object[2]);
      row.setUser((UserKey) object[3]);
      row.setActionDate((Date) object[4]);
    }
  }

  /**
   * Reads every action history row of one product, without any sort order.
   */
  private List<Object[]> getHistoryForProduct(LcmProductKey productKey) {
    LcmBinds binds = new LcmBinds();
    BsiXNovisProductActionHistory_aliased history = new BsiXNovisProductActionHistory_aliased("h");

    // The column aliases name the values by their table-row purpose, but loadHistory reads them by
    // position only.
    SQLQuery query = JPA.createSQL92Query( //
        Object[].class, //
        QL.select( //
            QL.col(history.key, "historyKey"), //
            QL.col(history.actionKey, "actionType"), //
            QL.col(history.evtPurge, "valueAsDate"), //
            QL.col(history.userKey, "user"), //
            QL.col(history.evtAction, "actionDate") //
        ).from( //
            history.TABLE //
        ).where( //
            QL.eq( //
                history.productKey, //
                binds.setLcmProductKey(productKey) //
            ) //
        ));

    // No result transformer is set, so list() returns the raw row arrays.
    return binds.applyQueryParameters(query).list();
  }

  /**
   * Fills in missing gross prices (priceIncludingVat) in four UPDATE steps. The order matters:
   * each step only touches rows whose gross price is still null, so rates defined on the product
   * type take precedence and the default tax parameter only fills what remains.
   */
  @Override
  public void calculateVat() throws ProcessingException {
    LcmBinds binds = new LcmBinds();
    BsiXExtProduct_aliased product = new BsiXExtProduct_aliased("product");
    BsiXUcProducttype_aliased productType = new BsiXUcProducttype_aliased("pt");

    // Advertising type uids; they limit the first and third updates but not the second and fourth.
    Collection<Uid> advertisingProductCodes = CoreUtility.getChildCodeUids(LcmProductTypeCodeType.class, LcmProductTypeCodeType.AdvertisingCode.UID, true, true, false);
    // VAT rate defined on the product type
    SQLQuery taxSQL = JPA.createSQL92Query( //
        QL.update( //
            product.TABLE //
        ).set( //
            product.priceIncludingVat, //
            QL.select( //
                LcmQL.calcVat(product.priceExludingVat, productType.vat) //
            ).from( //
                productType.TABLE //
            ).where( //
                QL.eq( //
                    product.typeUid, //
                    productType.key //
                ) //
            ) //
        ).where( //
            QL.isNull(product.priceIncludingVat), //
            QL.isNotNull(product.priceExludingVat), //
            QL.in( //
                product.typeUid, //
                QL.select( //
                    productType.key //
                ).from( //
                    productType.TABLE //
                ).where( //
                    QL.gt( //
                        productType.vat, //
                        binds.setInteger(0) //
                    ) //
                ) //
            ), //
            QL.in( //
                product.typeUid, //
                binds.setList(advertisingProductCodes) //
            ) //
        ));

    // Step 1: advertising products with a net price and a product type whose vat is greater than 0
    // get a gross price computed by LcmQL.calcVat from the net price and the type's vat.
    binds.applyQueryParameters(taxSQL).executeUpdate();

    // Step 2: the same rate lookup, but based on priceList and only for positive list prices. The
    // advertising filter is not applied, so products of any type with a positively rated type are
    // eligible.
    SQLQuery taxAdSQL = JPA.createSQL92Query( //
        QL.update( //
            product.TABLE //
        ).set( //
            product.priceIncludingVat, //
            QL.select( //
                LcmQL.calcVat(product.priceList, productType.vat) //
            ).from( //
                productType.TABLE //
            ).where( //
                QL.eq( //
                    product.typeUid, //
                    productType.key //
                ) //
            ) //
        ).where( //
            QL.isNull(product.priceIncludingVat), //
            QL.isNotNull(product.priceList), //
            QL.gt( //
                product.priceList, //
                binds.setBigInteger(BigInteger.ZERO) //
            ), //
            QL.in( //
                product.typeUid, //
                QL.select( //
                    productType.key //
                ).from( //
                    productType.TABLE //
                ).where( //
                    QL.gt( //
                        productType.vat, //
                        binds.setInteger(0) //
                    ) //
                ) //
            ) //
        ));
    // After this step, only rows whose type has no positive vat, or that lack the needed price,
    // still have a null gross price.
    binds.applyQueryParameters(taxAdSQL).executeUpdate();

    // default tax
    BigDecimal defaultVat = PARAMETERS.getValue(DefaultTaxParameter.class);
    // The default-rate steps are skipped when the parameter is missing or numerically zero;
    // compareTo treats 0 and 0.00 as equal here, which equals would not.
    if (defaultVat != null && BigDecimal.ZERO.compareTo(defaultVat) != 0) {

      // Converts the parameter to a percentage; for example a value of 0.08 becomes 8.00, which is
      // passed to calcVat as the string "8.00".
      BigDecimal defaultVATPercentage = defaultVat.multiply(new BigDecimal(100));

      // Step 3: advertising products that still have a net price and no gross price get the
      // default rate applied to the net price.
      SQLQuery taxAD = JPA.createSQL92Query( //
          QL.update( //
              product.TABLE //
          ).set( //
              product.priceIncludingVat, //
              LcmQL.calcVat(product.priceExludingVat, String.valueOf(defaultVATPercentage)) //
          ).where( //
              QL.isNull(product.priceIncludingVat), //
              QL.isNotNull(product.priceExludingVat), //
              QL.in( //
                  product.typeUid, //
                  binds.setList(advertisingProductCodes) //
              ) //
          ));
      // Rows already filled by steps 1 and 2 are not changed, because the null check on the gross
      // price excludes them.
      binds.applyQueryParameters(taxAD).executeUpdate();

      // Step 4: any remaining product with a non-null list price gets the default rate on that
      // price. Unlike step 2, there is neither a type filter nor a check for a positive price.
      SQLQuery taxAP = JPA.createSQL92Query( //
          QL.update( //
              product.TABLE //
          ).set( //
              product.priceIncludingVat, //
              LcmQL.calcVat(product.priceList, String.valueOf(defaultVATPercentage)) //
          ).where( //
              QL.isNull(product.priceIncludingVat), //
              QL.isNotNull(product.priceList) //
          ));
      // Runs last, so it only reaches rows that none of the three earlier updates filled.
      binds.applyQueryParameters(taxAP).executeUpdate();
    }
  }

  /**
   * Loads the product periods of the keys stored in the form into its cancellation option table
   * and returns the same form.
   */
  @SuppressWarnings("unchecked")
  @Override
  public LcmCancellationOptionFormData loadCancellationOptionForm(LcmCancellationOptionFormData formData) throws ProcessingException {
    // One row per product/period pair comes back; a product without periods still gives one row,
    // because the period join is a left outer join.
    List<Object[]> editionRows = getProductPeriodsForProduct(formData.getProductKeys());

    for (Object[] row : editionRows) {
      // The raw row array is added as is, so its column order must match the columns of the
      // cancellation option table.
      formData.getCancellationOptionTable().addRow(row);
    }

    return formData;
  }

  /**
   * Builds rows for the given product keys with twelve columns: product key, period key, an
   * online-type flag, type text, contract number, position, issue year as text, start and end
   * dates, period status, net price and gross price.
   */
  @SuppressWarnings("unchecked")
  private List<Object[]> getProductPeriodsForProduct(LcmProductKey[] productKeys) {
    LcmBinds binds = new LcmBinds();
    BsiXExtProduct_aliased product = new BsiXExtProduct_aliased("p");
    BsiXExtProductperiod_aliased period = new BsiXExtProductperiod_aliased("pp");
    BsiXExtContract_aliased contract = new BsiXExtContract_aliased("c");
    BsiUc_aliased uc = new BsiUc_aliased("u");

    // The third column is built by LcmQL.connectBy from a select of TRUE on the code row of the
    // online advertising code, with parentUid and key as the hierarchy link and the product's type
    // as the starting point. The fourth column is the type's ucText in the session language,
    // formatted by printf with "text". Contract and uc rows are left outer joins, so a missing
    // contract gives a null contract number. The key array is bound as a list of LcmProductKey.
    SQLQuery query = JPA.createSQL92Query(
        Object[].class,
        QL.select(
            product.key,
            period.key,
            LcmQL.connectBy(QL.select(
                QL.TRUE).from(
                uc.TABLE).where(
                QL.eq(uc.codeType, binds.setLong(LcmProductTypeCodeType.ID)),
                QL.eq(uc.key, binds.setUid(LcmProductTypeCodeType.AdvertisingCode.OnlineCode.UID))),
                uc.parentUid, uc.key, QL.eq(uc.key, product.typeUid)),
            binds.printf("%s (%s)", bsiutl_.ucText(product.typeUid, binds.setUid(AbstractCoreServerSession.get().getLanguageUid())), "text"),
            contract.contractNo,
            product.contractPosition,
            QL.castString(period.yearOfIssue),
            product.evtStart,
            product.evtEnd,
            period.statusUid,
            product.priceExludingVat,
            product.priceIncludingVat).from(
            product.TABLE).leftOuterJoin(
            period.TABLE,
            QL.eq(product.key, period.productKey)).leftOuterJoin(
            "BsiUc",
            QL.eq("key", product.typeUid)).leftOuterJoin(
            contract.TABLE,
            QL.eq(contract.key, product.contractKey)).where(
            QL.in(product.key, binds.setList(productKeys, LcmProductKey.class))));

    // Without a transformer the query returns Object[] rows, which loadCancellationOptionForm
    // passes on to the table unchanged.
    return binds.applyQueryParameters(query).list();
  }

}
