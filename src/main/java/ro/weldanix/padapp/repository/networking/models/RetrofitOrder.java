/*
 * Holds one order as a flat set of public final fields, set once by a single constructor that
 * takes all of them in declaration order and stores each as given. The Expose marks matter only
 * when Gson is built with excludeFieldsWithoutExposeAnnotation. In that case every field here
 * takes part, and a new field added without Expose would be left out without any error. Many
 * fields are typed Object, so their content takes whatever shape the JSON had. The rest are boxed,
 * so any of them may be null.
 */
package ro.weldanix.padapp.repository.networking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Order model whose fields all carry Expose as well as SerializedName, and which carries its address and driver
 * as nested objects rather than plain ids.
 */
public final class RetrofitOrder {

    /**
     * A boxed Integer like every numeric field here, so a missing id is null, not 0.
     */
    @Expose
    @SerializedName("id")
    public final Integer id;

    @Expose
    @SerializedName("client_id")
    public final Integer clientId;

    @Expose
    @SerializedName("driver_id")
    public final Integer driverId;

    /**
     * The address_id key is read as a full RetrofitAddress, so the JSON value under this key must
     * be an object with RetrofitAddress keys rather than a number.
     */
    @Expose
    @SerializedName("address_id")
    public final RetrofitAddress address;

    @Expose
    @SerializedName("order_date")
    public final String orderDate;

    /**
     * Typed Object: by default Gson fills it with a String, a Double, a List or a Map depending on
     * the JSON value, so readers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("preferences")
    public final Object preferences;

    /**
     * Status is kept as raw text; nothing here limits it to a fixed set of values.
     */
    @Expose
    @SerializedName("status")
    public final String status;

    /**
     * Unlike address, the destination and finish addresses stay untyped Objects, so a nested
     * address here comes back as a Map rather than a RetrofitAddress.
     */
    @Expose
    @SerializedName("destination_address_id")
    public final Object destinationAddressId;

    @Expose
    @SerializedName("details")
    public final Object details;

    @Expose
    @SerializedName("range_of_search")
    public final Object rangeOfSearch;

    /**
     * The search-range fields differ in type: currentRangeId is an Integer, while
     * currentRangeIndex and rangeOfSearch are untyped Objects.
     */
    @Expose
    @SerializedName("current_range_id")
    public final Integer currentRangeId;

    @Expose
    @SerializedName("order_ip")
    public final String orderIp;

    @Expose
    @SerializedName("review_notification_status")
    public final Integer reviewNotificationStatus;

    @Expose
    @SerializedName("other_driver_requests")
    public final Integer otherDriverRequests;

    /**
     * These are Integer objects, so comparing two of them with == compares references; equals or
     * intValue gives the numeric comparison.
     */
    @Expose
    @SerializedName("estimated_arrival_time")
    public final Integer estimatedArrivalTime;

    @Expose
    @SerializedName("call_center_status")
    public final Integer callCenterStatus;

    @Expose
    @SerializedName("has_preferred_drivers")
    public final Integer hasPreferredDrivers;

    @Expose
    @SerializedName("processing_start_date")
    public final String processingStartDate;

    /**
     * alternateClientName and clientAlternateName are separate Object fields under separate keys,
     * and nothing here links them.
     */
    @Expose
    @SerializedName("alternate_client_name")
    public final Object alternateClientName;

    @Expose
    @SerializedName("alternate_phonenumber")
    public final Object alternatePhonenumber;

    @Expose
    @SerializedName("city_id")
    public final Integer cityId;

    @Expose
    @SerializedName("positive_order_offer_responses")
    public final Integer positiveOrderOfferResponses;

    @Expose
    @SerializedName("zone_id")
    public final Integer zoneId;

    @Expose
    @SerializedName("current_range_index")
    public final Object currentRangeIndex;

    /**
     * Despite the is_ prefix this is held as an Integer, so a condition must compare the number
     * rather than test a boolean.
     */
    @Expose
    @SerializedName("is_by_dispecer")
    public final Integer isByDispecer;

    @Expose
    @SerializedName("unique_id")
    public final String uniqueId;

    @Expose
    @SerializedName("payment_id")
    public final Object paymentId;

    /**
     * The payment fields mix types: status, method and notification status are Integers, while the
     * id, processing start date and billing document id are untyped Objects.
     */
    @Expose
    @SerializedName("payment_status")
    public final Integer paymentStatus;

    @Expose
    @SerializedName("payment_processing_start_date")
    public final Object paymentProcessingStartDate;

    @Expose
    @SerializedName("payment_billing_document_id")
    public final Object paymentBillingDocumentId;

    @Expose
    @SerializedName("finish_address_id")
    public final Object finishAddressId;

    /**
     * Timestamps here are plain Strings or Objects, never date types, so no format is checked;
     * finishDts is an Object and may not even be text.
     */
    @Expose
    @SerializedName("in_dts")
    public final String inDts;

    @Expose
    @SerializedName("finish_dts")
    public final Object finishDts;

    @Expose
    @SerializedName("payment_method")
    public final Integer paymentMethod;

    @Expose
    @SerializedName("payment_notification_status")
    public final Integer paymentNotificationStatus;

    @Expose
    @SerializedName("is_from_outside")
    public final Integer isFromOutside;

    @Expose
    @SerializedName("pin_retries")
    public final Integer pinRetries;

    @Expose
    @SerializedName("client_alternate_name")
    public final Object clientAlternateName;

    @Expose
    @SerializedName("first_buzz_sent")
    public final Integer firstBuzzSent;

    @Expose
    @SerializedName("wants_business_class")
    public final Integer wantsBusinessClass;

    @Expose
    @SerializedName("zone_polygon_id")
    public final Integer zonePolygonId;

    @Expose
    @SerializedName("device_id")
    public final Integer deviceId;

    @Expose
    @SerializedName("os_id")
    public final Integer osId;

    @Expose
    @SerializedName("ios_push_bid")
    public final Integer iosPushBid;

    /**
     * The four client_dispecerat fields are all untyped Objects and are stored as given.
     */
    @Expose
    @SerializedName("client_dispecerat_id")
    public final Object clientDispeceratId;

    @Expose
    @SerializedName("client_dispecerat_operator_id")
    public final Object clientDispeceratOperatorId;

    @Expose
    @SerializedName("client_dispecerat_only")
    public final Object clientDispeceratOnly;

    @Expose
    @SerializedName("client_dispecerat_level")
    public final Object clientDispeceratLevel;

    @Expose
    @SerializedName("order_source")
    public final Integer orderSource;

    @Expose
    @SerializedName("order_tel_line")
    public final Integer orderTelLine;

    @Expose
    @SerializedName("cancel_reason")
    public final Integer cancelReason;

    @Expose
    @SerializedName("driver_indicative")
    public final Integer driverIndicative;

    /**
     * The driver_details key is read as a nested RetrofitDriver kept beside the plain driverId,
     * and nothing checks that the two agree.
     */
    @Expose
    @SerializedName("driver_details")
    public final RetrofitDriver driver;

    /**
     * Takes every field by position in declaration order; many neighbouring parameters share a
     * type, so swapping two Integer or Object arguments compiles and goes unnoticed.
     */
    public RetrofitOrder(Integer id, Integer clientId, Integer driverId, RetrofitAddress address, String orderDate, Object preferences, String status, Object destinationAddressId, Object details, Object rangeOfSearch, Integer currentRangeId, String orderIp, Integer reviewNotificationStatus, Integer otherDriverRequests, Integer estimatedArrivalTime, Integer callCenterStatus, Integer hasPreferredDrivers, String processingStartDate, Object alternateClientName, Object alternatePhonenumber, Integer cityId, Integer positiveOrderOfferResponses, Integer zoneId, Object currentRangeIndex, Integer isByDispecer, String uniqueId, Object paymentId, Integer paymentStatus, Object paymentProcessingStartDate, Object paymentBillingDocumentId, Object finishAddressId, String inDts, Object finishDts, Integer paymentMethod, Integer paymentNotificationStatus, Integer isFromOutside, Integer pinRetries, Object clientAlternateName, Integer firstBuzzSent, Integer wantsBusinessClass, Integer zonePolygonId, Integer deviceId, Integer osId, Integer iosPushBid, Object clientDispeceratId, Object clientDispeceratOperatorId, Object clientDispeceratOnly, Object clientDispeceratLevel, Integer orderSource, Integer orderTelLine, Integer cancelReason, Integer driverIndicative, RetrofitDriver driver) {
        this.id = id;
        this.clientId = clientId;
        this.driverId = driverId;
        this.address = address;
        this.orderDate = orderDate;
        this.preferences = preferences;
        this.status = status;
        this.destinationAddressId = destinationAddressId;
        this.details = details;
        this.rangeOfSearch = rangeOfSearch;
        this.currentRangeId = currentRangeId;
        this.orderIp = orderIp;
        this.reviewNotificationStatus = reviewNotificationStatus;
        this.otherDriverRequests = otherDriverRequests;
        this.estimatedArrivalTime = estimatedArrivalTime;
        this.callCenterStatus = callCenterStatus;
        this.hasPreferredDrivers = hasPreferredDrivers;
        this.processingStartDate = processingStartDate;
        this.alternateClientName = alternateClientName;
        this.alternatePhonenumber = alternatePhonenumber;
        this.cityId = cityId;
        this.positiveOrderOfferResponses = positiveOrderOfferResponses;
        this.zoneId = zoneId;
        this.currentRangeIndex = currentRangeIndex;
        this.isByDispecer = isByDispecer;
        this.uniqueId = uniqueId;
        this.paymentId = paymentId;
        this.paymentStatus = paymentStatus;
        this.paymentProcessingStartDate = paymentProcessingStartDate;
        this.paymentBillingDocumentId = paymentBillingDocumentId;
        this.finishAddressId = finishAddressId;
        this.inDts = inDts;
        this.finishDts = finishDts;
        this.paymentMethod = paymentMethod;
        this.paymentNotificationStatus = paymentNotificationStatus;
        this.isFromOutside = isFromOutside;
        this.pinRetries = pinRetries;
        this.clientAlternateName = clientAlternateName;
        this.firstBuzzSent = firstBuzzSent;
        this.wantsBusinessClass = wantsBusinessClass;
        this.zonePolygonId = zonePolygonId;
        this.deviceId = deviceId;
        this.osId = osId;
        this.iosPushBid = iosPushBid;
        this.clientDispeceratId = clientDispeceratId;
        this.clientDispeceratOperatorId = clientDispeceratOperatorId;
        this.clientDispeceratOnly = clientDispeceratOnly;
        this.clientDispeceratLevel = clientDispeceratLevel;
        this.orderSource = orderSource;
        this.orderTelLine = orderTelLine;
        this.cancelReason = cancelReason;
        this.driverIndicative = driverIndicative;
        this.driver = driver;
    }

}
