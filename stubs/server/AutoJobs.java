/*
 * Stands in for the app's own CRM server (see CrmServer): loads the commands of the AI (Ai), company
 * registry (Registry), customer-nurture and batch-messaging (Nurture) jobs and the legacy ZZB paths
 * (ZzbCrm), each of which registers itself on the server.
 */
package server;

public final class AutoJobs {
    public static void init() {
        Ai.init();
        Registry.init();
        Nurture.init();
        ZzbCrm.init();
    }
}
