/*
 * Creates the recommendation service at runtime by loading a fixed implementation class by name
 * through this class's own loader and calling its no-argument constructor. This way the API
 * compiles without referencing the implementation. Each call builds a new instance and nothing is
 * cached. Any loading or instantiation failure is rethrown as ServiceInitializationException.
 */
package net.rim.appstore.recommendation.api;

import net.rim.appstore.recommendation.exceptions.ServiceInitializationException;

/**
 * Use this class to get access to recommendation services.
 */
public class RecommendationServiceFactory {
    /**
     * This class must be visible to the loader of this factory.
     */
    private static final String ServiceFQCN = "net.rim.appstore.recommendation.publicAPI.PublicServices";

    public static RecommendationService getService() throws ServiceInitializationException {

        ClassLoader classLoader = RecommendationServiceFactory.class.getClassLoader();
        RecommendationService service;
        try {
            Class serviceImpl = classLoader.loadClass(ServiceFQCN);
            // newInstance needs an accessible no-argument constructor; if the loaded class does
            // not implement RecommendationService, the resulting ClassCastException is not caught
            // here.
            service = (RecommendationService) serviceImpl.newInstance();

        } catch (ClassNotFoundException e) {
            // The original exception is attached as the cause and its stack trace copied, so the
            // reported trace points at the loading failure rather than at this method.
            ServiceInitializationException sie = new ServiceInitializationException("Unable to locate recommendations impl", (Exception) e.getCause(), e.getStackTrace());
            sie.initCause(e);
            sie.setStackTrace(e.getStackTrace());
            throw sie;

        } catch (InstantiationException e) {
            ServiceInitializationException sie = new ServiceInitializationException("Problem loading classes from recommendation impl", (Exception) e.getCause(), e.getStackTrace());
            sie.initCause(e);
            sie.setStackTrace(e.getStackTrace());
            throw sie;

        } catch (IllegalAccessException e) {
            ServiceInitializationException sie = new ServiceInitializationException("Problem loading classes from recommendation impl: illegal access", (Exception) e.getCause(), e.getStackTrace());
            sie.initCause(e);
            sie.setStackTrace(e.getStackTrace());
            throw sie;
        }
        return service;
    }
}
