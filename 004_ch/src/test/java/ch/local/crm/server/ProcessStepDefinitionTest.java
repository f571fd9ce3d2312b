package ch.local.crm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.local.crm.shared.process.LcmProcessCodeType;
import ch.local.crm.shared.process.LcmProcessStepDefinitionFormData;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.AbstractProcessStepData;
import com.drasavo.crm.shared.core.process.AbstractProcessStepInputParameter;
import com.drasavo.crm.shared.core.process.HtmlContentStepData;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessStepDefinitionService;
import com.drasavo.crm.shared.core.process.IProcessStepService;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionFormData;
import com.drasavo.crm.shared.core.process.ProcessStepParameterSource;

/**
 * Starts the server in-process with a process of two steps seeded in the code and process tables, and works on its
 * step definitions through the service tunnel as the process editor and the case wizard did.
 */
public class ProcessStepDefinitionTest {
  /**
   * One server serves the whole class, so both tests see the same seeded rows and whatever the
   * other test stored.
   */
  private static TestServer s_server;

  @BeforeClass
  public static void startServer() throws Exception {
    s_server = TestServer.start("processstep", Collections.<String, String> emptyMap());
    // The two child codes of the process code are its steps, ordered by SORTCODE. Their
    // VALUE_DECIMAL decides which step data class the wizard builds. The process row requires a
    // company but no person, and the offered parameter sources depend on that.
    s_server.sql("INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, TEXT, SHORTCUT, IS_ACTIVE) VALUES (990101, 45831, 0, 'Complaint', '2.1', 1)",
        "INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, TEXT, VALUE_DECIMAL, SORTCODE, IS_ACTIVE) VALUES (990102, 45831, 990101, 'Answer', 1, 1, 1)",
        "INSERT INTO BSI_UC (UC_UID, CODE_TYPE, PARENT_UID, TEXT, VALUE_DECIMAL, SORTCODE, IS_ACTIVE) VALUES (990103, 45831, 990101, 'Close', 2, 2, 1)",
        "INSERT INTO BSI_UC_PROCESS (PROCESS_UID, DTYPE, PERSON_REQUIRED, X_IS_COMPANY_REQUIRED, X_IS_COMP_OR_PERS_REQUIRED, ESCALATION_TEAM_UID, ESCALATION_SEC) "
            + "VALUES (990101, 2000, 0, 1, 0, 4711, 3600)",
        "INSERT INTO BSI_UC_PROCESS_LANGUAGE (ROW_NR, PROCESS_UID, LANGUAGE_UID, KEYWORDS) VALUES (1, 990101, 246, 'Reklamation')",
        "INSERT INTO BSI_UC_STEP (STEP_UID, IS_VISIBLE_IN_STEP_LIST, PLANNED_SEC, RESPONSIBLE_TEAM_UID) VALUES (990102, 1, 600, 4711)",
        "INSERT INTO BSI_UC_STEP (STEP_UID, IS_VISIBLE_IN_STEP_LIST) VALUES (990103, 0)");
  }

  @AfterClass
  public static void stopServer() throws Exception {
    s_server.stop();
  }

  /** An input of the step as the editor's bindings table row holds it. */
  static class CompanyInput extends AbstractProcessStepInputParameter<Uid> {
    private static final long serialVersionUID = 1L;

    @Override
    public int getIndex() {
      // Bindings are stored under this index as PARAM_INDEX, which the bindings helper filters on.
      return 3;
    }
  }

  /**
   * A process that needs a company offers the case company ahead of the case as sources of a step's inputs; the
   * bindings stored for an input replace the earlier ones, in the order of their sources.
   */
  @Test
  public void stepBindingsAreStoredForTheOfferedSources() throws Exception {
    LcmProcessStepDefinitionFormData form = new LcmProcessStepDefinitionFormData();
    form.setStepUid(Uid.create(990102L));
    // Only the step uid is set, and the service fills in the process uid and its required flags
    // from the seeded rows.
    form = (LcmProcessStepDefinitionFormData) s_server.call(IProcessStepDefinitionService.class, "load", new Class<?>[]{ProcessStepDefinitionFormData.class}, form);
    assertEquals(Uid.create(990101L), form.getProcessUid());
    assertTrue(form.isProcessCompanyRequired());
    assertFalse(form.isProcessPersonRequired());
    ProcessStepParameterSource[] sources = form.getPossibleParameterSources();
    assertEquals(2, sources.length);
    assertEquals(LcmProcessCodeType.PROCESS_COMPANY_PARAMETER_UID, sources[0].getStepUid());
    assertEquals(ProcessCodeType.PROCESS_CASE_PARAMETER_UID, sources[1].getStepUid());

    ProcessStepDefinitionFormData.BindingsTable.BindingsTableRowData row = form.getBindingsTable().addRow();
    row.setInputParameter(new CompanyInput());
    row.setParameterSource(sources);
    s_server.call(IProcessStepDefinitionService.class, "store", new Class<?>[]{ProcessStepDefinitionFormData.class}, form);
    // SORTCODE follows the position in the sources array, counting from 0.
    assertEquals(1, bindings("SRC_STEP_UID = 991064 AND SORTCODE = 0"));
    assertEquals(1, bindings("SRC_STEP_UID = 991062 AND SORTCODE = 1"));
    // Storing again with one source must drop the earlier rows and renumber them, so the remaining
    // source moves to SORTCODE 0.
    row.setParameterSource(new ProcessStepParameterSource[]{sources[1]});
    s_server.call(IProcessStepDefinitionService.class, "store", new Class<?>[]{ProcessStepDefinitionFormData.class}, form);
    // Counts every binding of this step and index.
    assertEquals(1, bindings("1 = 1"));
    assertEquals(1, bindings("SRC_STEP_UID = 991062 AND SORTCODE = 0"));
  }

  private static long bindings(String condition) throws Exception {
    // The condition is appended as SQL text, and callers pass only fixed literals.
    return s_server.count("SELECT COUNT(*) FROM BSI_UC_STEP_BINDING WHERE STEP_UID = 990102 AND PARAM_INDEX = 3 AND " + condition);
  }

  /**
   * The wizard gets a step as the kind its code's value names, with its name, planned time and responsible team, and
   * the process with its escalation; a step left out of the step list is invisible.
   */
  @Test
  public void wizardLoadsProcessAndStepData() throws Exception {
    AbstractProcessStepData step = (AbstractProcessStepData) s_server.call(IProcessStepService.class, "getProcessStepData", new Class<?>[]{Uid.class}, Uid.create(990102L));
    assertTrue(step instanceof HtmlContentStepData);
    assertEquals("Answer", step.getStepName());
    assertEquals(Long.valueOf(600), step.getPlannedSeconds());
    assertEquals(Uid.create(4711L), step.getAuthority().getTeamUid());
    // This step is seeded with IS_VISIBLE_IN_STEP_LIST = 0 and with no planned time or team.
    assertFalse(((AbstractProcessStepData) s_server.call(IProcessStepService.class, "getProcessStepData", new Class<?>[]{Uid.class}, Uid.create(990103L))).isVisible());

    IProcessData process = (IProcessData) s_server.call(IProcessStepService.class, "getProcessData", new Class<?>[]{Uid.class}, Uid.create(990101L));
    assertFalse(process.isPersonRequired());
    assertEquals(Long.valueOf(3600), process.getEscalationSeconds());
    assertEquals(Uid.create(4711L), process.getEscalationAuthority().getTeamUid());
  }
}
