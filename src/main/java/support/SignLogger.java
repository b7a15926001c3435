package support;

import logging.Logger;
import logging.LoggerFactory;

/**
 * The logger of the Alipay signature check.
 */
public final class SignLogger {
    public static final Logger LOGGER = LoggerFactory.getLogger(SignLogger.class);
}
