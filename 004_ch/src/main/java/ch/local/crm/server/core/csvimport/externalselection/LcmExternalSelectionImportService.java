/*
 * Imports a text file of identifiers, one per line, into a new external selection and reports the
 * identifiers it could not assign. importExternalSelection checks the permission, persists a
 * BsiXSelection, and then writes one join row per non-blank line, tagged with DUMMY_UID. One SQL
 * update then assigns an interface UID to each row whose number matches exactly one ext-join row.
 * Rows still tagged DUMMY_UID are read back, limited by m_maxUnidentifiedEntries, deleted, and
 * returned. setActive separately toggles the active flag of existing selections, checking the
 * permission per key.
 */
package ch.local.crm.server.core.csvimport.externalselection;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXExtJoin_aliased;
import ch.local.crm.server.persistence.orm.BsiXJoinSelection;
import ch.local.crm.server.persistence.orm.BsiXJoinSelection_aliased;
import ch.local.crm.server.persistence.orm.BsiXSelection;
import ch.local.crm.shared.core.csvimport.externalselection.CreateExternalSelectionPermission;
import ch.local.crm.shared.core.csvimport.externalselection.ILcmExternalSelectionImportService;
import ch.local.crm.shared.core.csvimport.externalselection.LcmExternalSelectionImportFormData;
import ch.local.crm.shared.core.csvimport.externalselection.LcmExternalSelectionImportFormParam;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.legalentity.codetype.LcmJoinSelectionKey;
import ch.local.crm.shared.legalentity.codetype.LcmSelectionKey;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;

public class LcmExternalSelectionImportService extends AbstractService implements ILcmExternalSelectionImportService {

  /**
   * The interface UID written on every newly imported join row; guessInterface treats rows still
   * carrying it as unidentified.
   */
  private static final Uid DUMMY_UID = LcmInterfaceCodeType.ZalmeRexCode.UID;
  /**
   * Limit on unidentified rows per import; guessInterface reads one row more than this to detect
   * an overflow.
   */
  private int m_maxUnidentifiedEntries = 100;

  /**
   * Expects one no per line.
   */
  @Override
  public LcmExternalSelectionImportFormData importExternalSelection(LcmExternalSelectionImportFormData formData, LcmExternalSelectionImportFormParam param) throws ProcessingException {
    // The permission is checked against the caller-supplied partition before anything is
    // persisted.
    if (!CoreAccess.check(new CreateExternalSelectionPermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToReadThisData"));
    }

    // The selection must be persisted first, because its key is part of every join row's composite
    // key.
    LcmSelectionKey selectionKey = createSelection(formData.getName().getValue());
    // read file and import
    List<String> notImportedNos = createSelectionJoins(formData.getRemoteFile(), selectionKey);
    // delete invalid no
    deleteNos(notImportedNos, selectionKey);

    // A fresh form data is returned, so the result carries only the not-imported lines and none of
    // the input values.
    formData = DomainRegistry.newFormData(LcmExternalSelectionImportFormData.class);
    formData.setNotImportedLines(notImportedNos);
    return formData;
  }

  protected void deleteNos(List<String> nosToDelete, LcmSelectionKey selectionKey) throws ProcessingException {
    // A null or empty list runs no statement.
    if (nosToDelete == null || 0 == nosToDelete.size()) {
      return;
    }

    BsiXJoinSelection_aliased js = new BsiXJoinSelection_aliased("js");
    LcmBinds binds = new LcmBinds();

    // Removes only this selection's rows whose joinNo is in the list; the list is bound as a
    // parameter, not inlined.
    HQuery<?> deleteStatement = JPA.createSQL92Query(QL.deleteFrom(js.TABLE).where(QL.eq(js.selectionKey, binds.setLcmSelectionKey(selectionKey)),
        QL.in(js.joinNo, binds.setList(nosToDelete, String.class))));
    binds.applyQueryParameters(deleteStatement).executeUpdate();

  }

  /**
   * @param name
   * @return selection key
   */
  protected LcmSelectionKey createSelection(String name) throws ProcessingException {
    BsiXSelection selection = ServerDomainRegistry.newJPAEntity(BsiXSelection.class);
    selection.setActive(true);
    selection.setCodeName(name);
    // Truncated to the date, so two imports on the same day get equal evtCreated values.
    selection.setEvtCreated(DateUtility.truncDate(new Date()));
    JPA.persist(selection);
    return selection.getKey();
  }

  /**
   * Creates all new Joins
   */
  protected List<String> createSelectionJoins(RemoteFile file, LcmSelectionKey selectionKey) throws ProcessingException {
    try {
      BufferedReader reader = new BufferedReader(file.getDecompressedReader());
      String line = null;
      while ((line = reader.readLine()) != null) {
        // Blank lines are skipped. One line over 60 characters vetoes the whole import, for
        // example a 61-character line.
        if (StringUtility.hasText(line)) {
          if (StringUtility.length(line) > 60) {
            throw new VetoException(TEXTS.get("ImportFailedX", TEXTS.get("MaximalLengthIs", String.valueOf(60))));
          }
          BsiXJoinSelection joinSelection = ServerDomainRegistry.newJPAEntity(BsiXJoinSelection.class);
          // The key is the selection key plus DUMMY_UID plus the raw, untrimmed line, so duplicate
          // lines yield the same composite key.
          joinSelection.setCompositeKey(LcmJoinSelectionKey.createEx(selectionKey, DUMMY_UID, line));
          JPA.persistOrOverwrite(joinSelection);
        }
      }
      // Runs only after every line is persisted, so the update sees all rows of this selection.
      return guessInterface(selectionKey);
    }
    catch (IOException ioe) {
      // Only read errors are wrapped here; VetoExceptions from the loop propagate unchanged.
      throw new ProcessingException("Error processing File", ioe);
    }

  }

  protected List<String> guessInterface(LcmSelectionKey selectionKey) throws ProcessingException {
    BsiXJoinSelection_aliased j1 = new BsiXJoinSelection_aliased("js");
    BsiXExtJoin_aliased j2 = new BsiXExtJoin_aliased("ej");
    LcmBinds binds = new LcmBinds();

    // For each row of this selection still on DUMMY_UID, the subquery groups ext-join rows by
    // number and keeps a group only if it has exactly one row, whose UID max returns. With zero or
    // two or more matches, it yields nothing and coalesce keeps DUMMY_UID.
    HQuery<?> updateStatement = JPA.createSQL92Query(
        QL.update(j1.TABLE)
            .set(
                j1.interfaceUid,
                QL.coalesce(
                    QL.select(QL.max(j2.interfaceUid)).from(j2.TABLE).where(QL.eq(j2.joinNo, j1.joinNo)).groupBy(j2.joinNo).having(QL.eq(QL.count("1"), 1L)),
                    binds.setUid(DUMMY_UID)))
            .where(QL.eq(j1.selectionKey, binds.setLcmSelectionKey(selectionKey)), QL.eq(j1.interfaceUid, binds.setUid(DUMMY_UID)))
        );

    binds.applyQueryParameters(updateStatement).executeUpdate();
    // Clears the update's parameters so the select below binds only its own.
    binds.clear();

    HQuery<String> remainingNoSelect = JPA.createSQL92Query(
        String.class,
        QL.select(j1.joinNo).from(j1.TABLE)
            .where(QL.eq(j1.selectionKey, binds.setLcmSelectionKey(selectionKey)), QL.eq(j1.interfaceUid, binds.setUid(DUMMY_UID))));

    // Reading max+1 rows shows an overflow without loading everything: with 100, a 101st row
    // triggers the veto below.
    List<String> result = binds.applyQueryParameters(remainingNoSelect).setMaxResults(getMaxUnidentifiedEntries() + 1).list();

    if (result.size() > getMaxUnidentifiedEntries()) {
      throw new VetoException(TEXTS.get("ImportFailedX", TEXTS.get("TooManyUnassignedCustomers")));
    }

    return result;
  }

  @Override
  public void setActive(LcmSelectionKey[] selectionKeys, boolean active) throws ProcessingException {
    // A null or empty array changes nothing.
    if (selectionKeys == null || selectionKeys.length == 0) {
      return;
    }

    for (LcmSelectionKey selectionKey : selectionKeys) {
      // Each key's partition is checked before that selection is changed; the first refused key
      // stops the loop with a veto.
      if (!CoreAccess.check(new CreateExternalSelectionPermission(CoreAccess.getPartitionUid(selectionKey)))) {
        throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
      }

      BsiXSelection selection = JPA.get(BsiXSelection.class, selectionKey);
      if (selection == null) {
        throw new VetoException(TEXTS.get("CouldNotLoadEntity", TEXTS.get("ExternalSelection")));
      }
      // Only the flag on the loaded entity is changed; no explicit persist call follows.
      selection.setActive(active);
    }
  }

  /**
   * @return the max amount of unassigned identifiers allowed at once
   */
  public int getMaxUnidentifiedEntries() {
    return m_maxUnidentifiedEntries;
  }

  /**
   * @param maxUnidentifiedEntries the max amount of unassigned identifiers allowed at once
   */
  public void setMaxUnidentifiedEntries(int maxUnidentifiedEntries) {
    m_maxUnidentifiedEntries = maxUnidentifiedEntries;
  }

}
