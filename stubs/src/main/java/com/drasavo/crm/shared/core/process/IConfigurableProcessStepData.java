// Stand-in for the host platform's IConfigurableProcessStepData: the data of a kind of process step that has a stored configuration, loaded through its configuration manager.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IConfigurableProcessStepData<C extends IProcessStepConfiguration> extends IProcessStepData {

  IConfigurationManager<C> getConfigurationManager();

  /**
   * Loads and holds the configuration of the step.
   */
  interface IConfigurationManager<C extends IProcessStepConfiguration> {

    /**
     * Loads the configuration of the step unless it is loaded already (or always if reload).
     */
    void ensureStepConfigurationLoaded(Uid stepUid, boolean reload) throws ProcessingException;
  }
}
