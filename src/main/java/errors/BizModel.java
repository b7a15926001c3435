package errors;

/**
 * Base of the Alipay business request models; AlipayClient puts them into biz_content.
 */
public abstract class BizModel {
}
