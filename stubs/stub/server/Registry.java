// Stand-in for the app's backend server (not available): the list of handler areas.
package stub.server;

/**
 * Every area of the app registers its endpoints here, one handler file per area side by side
 * (AccountHandlers for the start and sign-in jobs; the other parts add a line each).
 */
final class Registry {
    private Registry() {
    }

    static void registerAll(Router router) {
        CommonHandlers.register(router);
        AccountHandlers.register(router);
        CluesHandlers.register(router);
        LearnHandlers.register(router);
        ProductHandlers.register(router);
        ChatHandlers.register(router);
        OrderHandlers.register(router);
        HomeHandlers.register(router);
        ShopHandlers.register(router);
        PlanHandlers.register(router);
    }
}
