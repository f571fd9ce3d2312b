/*
 * Runs the zip import over the stage-1, stage-2 and bad tables handled by the base processor. It
 * supplies its own processor uid, a chunk size and one extra fixed column holder. During stage-1
 * pre-processing, after the base step has run, it also deletes rows of one zip code type.
 */
package ch.local.crm.server.interfaces.zip;

import ch.local.crm.server.interfaces.AbstractLcmInterfacesProcessor;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.address.LcmZipCodeTypeCodeType;
import ch.local.crm.shared.core.csvimport.LcmSourceSystemCodeType;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class ImportZipInterfaceProcessor extends AbstractLcmInterfacesProcessor<BsiXS1Zip, BsiXS2Zip, BsiXBadZip> {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ImportZipInterfaceProcessor.class);

  public ImportZipInterfaceProcessor(Class<? extends BsiXS1Zip> stage1BeanType, Class<? extends BsiXS2Zip> stage2BeanType, Class<? extends BsiXBadZip> stageBadBeanType) throws Exception {
    super(stage1BeanType, stage2BeanType, stageBadBeanType);
  }

  @Override
  protected Uid getInterfacesProcessorUid() {
    return LcmSourceSystemCodeType.PostCode.ImportZipInterfaceCode.UID;
  }

  @Override
  protected long getConfiguredChunkSize() {
    // The chunk size handed to the base processor is 500.
    return 500;
  }

  @Override
  protected void getConfiguredHolders(List<InterfacesColumnHolder> columnHolders) {
    super.getConfiguredHolders(columnHolders);
    // Appended after the base holders, this holder sets column active to the string "1"
    // (Long.toString(1)).
    columnHolders.add(new InterfacesColumnHolder(this, "active", Long.toString(1)));
  }

  @Override
  protected void execDoS1PreProcessing() throws ProcessingException {
    // The base pre-processing runs first, then the delete.
    super.execDoS1PreProcessing();

    // remove all stage 1 rows whose zip code type is 'post internal'
    LcmBinds binds = new LcmBinds();
    BsiXS1Zip_aliased s1 = new BsiXS1Zip_aliased("S1");
    // The code's external key is the plzTyp text to delete; getCode must find the code, or
    // getExtKey is called on null.
    ICoreCode nullCode = CODES.getCodeType(LcmZipCodeTypeCodeType.class)
        .getCode(LcmZipCodeTypeCodeType.PostInternalZipCode.UID);
    // The filter has no LOAD_NR condition, so matching rows of every load in BSI_X_S1_ZIP are
    // removed; the key goes in as a bound string parameter.
    HQuery<?> query = binds.applyQueryParameters(JPA.createSQL92Query(QL.deleteFrom(s1.TABLE)
        .where(
            QL.eq(s1.plzTyp, binds.setString(nullCode.getExtKey()))
        )));

    // executeUpdate returns the number of deleted rows, which is logged at info level.
    int deletedDuplicates = query.executeUpdate();
    LOG.info("Deleted " + deletedDuplicates + " records with type 'post internal'");

  }
}
