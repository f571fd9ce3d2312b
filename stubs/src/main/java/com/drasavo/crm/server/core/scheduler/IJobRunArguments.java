// Stand-in for the host platform's IJobRunArguments: what one run of a job is started with.
package com.drasavo.crm.server.core.scheduler;

public interface IJobRunArguments {
}
