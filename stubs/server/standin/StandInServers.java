package standin;

/**
 * Starts the stand-ins on this machine, at the addresses the app's settings name
 * (res/values/strings.xml): the web service on port 8480, the call server (with the FCM stand-in)
 * on 8481 and the signalling server on 8482.
 * The system property standin.minVersion is the lowest app version checkVersion accepts (1 when
 * not given).
 */
public final class StandInServers {

    private StandInServers() {}

    public static void main(String[] args) {
        start(Integer.parseInt(System.getProperty("standin.minVersion", "1")));
        WebService.log("running; stop with Ctrl-C");
    }

    /** Starts them once in this JVM, whatever class loader asks. */
    public static synchronized void start(int minVersion) {
        if (System.getProperty("standin.running") != null) return;
        System.setProperty("standin.running", "true");
        WebService web = new WebService(8480);
        Store.baseUrl = web.baseUrl;
        CoreRoutes.register(web, minVersion);
        AccountRoutes.register(web);
        HealthRoutes.register(web);
        WalletRoutes.register(web);
        TicketRoutes.register(web);
        PostRoutes.register(web);
        DoctorRoutes.register(web);
        ReserveRoutes.register(web);
        web.start();
        WebService.log("web service at " + web.baseUrl);
        new Signalling(8482, new CallServer(8481)).start();
    }
}
