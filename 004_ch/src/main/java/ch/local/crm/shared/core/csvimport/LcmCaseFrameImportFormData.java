/*
 * Scout form data that carries the case frame import between client and server. Values live in
 * typed holder classes that are found by class lookup: one property holds the whole CSV table, and
 * value fields hold the names, the chosen column indices, the date format and the team Uids. Each
 * getter returns a holder, and callers read and write through it. The CSV data is the one
 * exception, with direct get and set shortcuts.
 */
package ch.local.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * Form data of the case frame import: the read CSV rows (first row the header), which columns hold
 * entry id, subject and start date, and the teams by language.
 */
public class LcmCaseFrameImportFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The holder is looked up by class on each call; getCsvData and setCsvData both go through it,
   * so the two views always share one value.
   */
  public CsvDataProperty getCsvDataProperty() {
    return getPropertyByClass(CsvDataProperty.class);
  }

  public Object[][] getCsvData() {
    return getCsvDataProperty().getValue();
  }

  public void setCsvData(Object[][] csvData) {
    getCsvDataProperty().setValue(csvData);
  }

  public FileName getFileName() {
    return getFieldByClass(FileName.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public SubjectColumn getSubjectColumn() {
    return getFieldByClass(SubjectColumn.class);
  }

  public EntryNoColumn getEntryNoColumn() {
    return getFieldByClass(EntryNoColumn.class);
  }

  public StartDateColumn getStartDateColumn() {
    return getFieldByClass(StartDateColumn.class);
  }

  public StartDateFormat getStartDateFormat() {
    return getFieldByClass(StartDateFormat.class);
  }

  public DefaultTeam getDefaultTeam() {
    return getFieldByClass(DefaultTeam.class);
  }

  public GermanTeam getGermanTeam() {
    return getFieldByClass(GermanTeam.class);
  }

  public FrenchTeam getFrenchTeam() {
    return getFieldByClass(FrenchTeam.class);
  }

  public ItalianTeam getItalianTeam() {
    return getFieldByClass(ItalianTeam.class);
  }

  /**
   * Each cell is a plain Object, so readers must cast or convert cell values themselves.
   */
  public static class CsvDataProperty extends AbstractPropertyData<Object[][]> {
    private static final long serialVersionUID = 1L;
  }

  public static class FileName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Integer index of the CSV column that holds the subject; the entry number and start date
   * columns are chosen the same way, by index.
   */
  public static class SubjectColumn extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public static class EntryNoColumn extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public static class StartDateColumn extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Pattern text for the start date column, kept as a String; nothing in this class validates it.
   */
  public static class StartDateFormat extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Team Uid field that sits beside the three language-specific team fields; all four hold Uid
   * values.
   */
  public static class DefaultTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class GermanTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class FrenchTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ItalianTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
