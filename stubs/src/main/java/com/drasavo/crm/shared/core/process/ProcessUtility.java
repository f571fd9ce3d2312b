// Stand-in for the host platform's ProcessUtility: helpers of the process engine (step and process data by key, kinds of steps, typed parameters).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.io.Serializable;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public final class ProcessUtility {

  private ProcessUtility() {
  }

  /**
   * A new step data of the kind the definition key names (null if unknown).
   */
  public static AbstractProcessStepData createStepDataCopy(ProcessStepDefinitionKey stepDefinitionKey) {
    return DomainRegistry.getDomain(IProcessDomain.class).createStepData(stepDefinitionKey);
  }

  /**
   * The step data of a step without step code (a built-in step), by its definition key.
   */
  public static IProcessStepData getProcessStepData(ProcessStepDefinitionKey stepDefinitionKey) {
    return createStepDataCopy(stepDefinitionKey);
  }

  /**
   * The definition of the process (null if unknown).
   */
  public static IProcessData getProcessData(Uid processUid) throws ProcessingException {
    return SERVICES.getService(IProcessStepService.class).getProcessData(processUid);
  }

  /**
   * Steps the engine executes itself: executed automatically or deciding the next step.
   */
  public static boolean isBackendStep(IProcessStepData stepData) {
    return isExecuteAutomaticallyStep(stepData) || isNonlinearFlowStep(stepData);
  }

  public static boolean isExecuteAutomaticallyStep(IProcessStepData stepData) {
    return stepData instanceof AbstractExecuteAutomaticallyStepData;
  }

  public static boolean isNonlinearFlowStep(IProcessStepData stepData) {
    return stepData instanceof AbstractNonlinearFlowStepData;
  }

  /**
   * Steps that are no step of the process (built-in steps without step code).
   */
  public static boolean isVirtualStep(IProcessStepData stepData) {
    return stepData != null && stepData.getStepUid() == null;
  }

  public static boolean isSwitchUserStep(IProcessStepData stepData) {
    return stepData instanceof ProcessSwitchUserStepData;
  }

  /**
   * Steps shown in the case's step list (steps of unknown kind count as visible).
   */
  public static boolean isVisibleStep(IProcessStepData stepData) {
    return stepData != null && (!(stepData instanceof AbstractProcessStepData) || ((AbstractProcessStepData) stepData).isVisible());
  }

  public static boolean isConfigurableStep(IProcessStepData stepData) {
    return stepData instanceof IConfigurableProcessStepData;
  }

  /**
   * The parameter typed to its value type, null if it is none or its values are not of that type.
   */
  @SuppressWarnings("unchecked")
  public static <T extends Serializable> AbstractProcessStepInputParameter<T> castOrNull(AbstractProcessStepInputParameter<?> parameter, Class<T> valueType) {
    return parameter != null && valueType.isAssignableFrom(parameter.getValueType()) ? (AbstractProcessStepInputParameter<T>) parameter : null;
  }
}
