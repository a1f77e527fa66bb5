package net.rim.appstore.recommendation.api;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import net.rim.appstore.recommendation.exceptions.ServiceInitializationException;

import org.junit.Test;

public class RecommendationServiceFactoryTest {

    /**
     * The implementation is not on this module's classpath, so the factory must report the failed
     * load, with the ClassNotFoundException as its cause.
     */
    @Test
    public void getServiceWithoutTheImplementationReportsTheFailedLoad() {
        ServiceInitializationException e = assertThrows(ServiceInitializationException.class, RecommendationServiceFactory::getService);
        assertTrue(e.getCause() instanceof ClassNotFoundException);
    }
}
