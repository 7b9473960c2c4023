package ro.weldanix.padapp.repository.networking.models;

import s2.a_2;
import s2.c_2;

/**
 * Order model whose fields all carry a_2 as well as c_2, and which carries its address and driver
 * as nested objects rather than plain ids.
 */
public final class RetrofitOrder {

    @a_2
    @c_2("id")
    public final Integer id;

    @a_2
    @c_2("client_id")
    public final Integer clientId;

    @a_2
    @c_2("driver_id")
    public final Integer driverId;

    /**
     * The address_id key maps to a full RetrofitAddress object, not a number, so the value under
     * this key must be an object.
     */
    @a_2
    @c_2("address_id")
    public final RetrofitAddress address;

    @a_2
    @c_2("order_date")
    public final String orderDate;

    /**
     * Fields typed as Object take whatever value shape arrives under their key; callers must check
     * the runtime type before casting.
     */
    @a_2
    @c_2("preferences")
    public final Object preferences;

    @a_2
    @c_2("status")
    public final String status;

    @a_2
    @c_2("destination_address_id")
    public final Object destinationAddressId;

    @a_2
    @c_2("details")
    public final Object details;

    @a_2
    @c_2("range_of_search")
    public final Object rangeOfSearch;

    @a_2
    @c_2("current_range_id")
    public final Integer currentRangeId;

    @a_2
    @c_2("order_ip")
    public final String orderIp;

    @a_2
    @c_2("review_notification_status")
    public final Integer reviewNotificationStatus;

    @a_2
    @c_2("other_driver_requests")
    public final Integer otherDriverRequests;

    @a_2
    @c_2("estimated_arrival_time")
    public final Integer estimatedArrivalTime;

    @a_2
    @c_2("call_center_status")
    public final Integer callCenterStatus;

    @a_2
    @c_2("has_preferred_drivers")
    public final Integer hasPreferredDrivers;

    @a_2
    @c_2("processing_start_date")
    public final String processingStartDate;

    @a_2
    @c_2("alternate_client_name")
    public final Object alternateClientName;

    @a_2
    @c_2("alternate_phonenumber")
    public final Object alternatePhonenumber;

    @a_2
    @c_2("city_id")
    public final Integer cityId;

    @a_2
    @c_2("positive_order_offer_responses")
    public final Integer positiveOrderOfferResponses;

    @a_2
    @c_2("zone_id")
    public final Integer zoneId;

    @a_2
    @c_2("current_range_index")
    public final Object currentRangeIndex;

    /**
     * Flags such as this one are Integers, not Booleans, so null, 0 and other numbers are all
     * possible values.
     */
    @a_2
    @c_2("is_by_dispecer")
    public final Integer isByDispecer;

    @a_2
    @c_2("unique_id")
    public final String uniqueId;

    @a_2
    @c_2("payment_id")
    public final Object paymentId;

    @a_2
    @c_2("payment_status")
    public final Integer paymentStatus;

    @a_2
    @c_2("payment_processing_start_date")
    public final Object paymentProcessingStartDate;

    @a_2
    @c_2("payment_billing_document_id")
    public final Object paymentBillingDocumentId;

    @a_2
    @c_2("finish_address_id")
    public final Object finishAddressId;

    @a_2
    @c_2("in_dts")
    public final String inDts;

    @a_2
    @c_2("finish_dts")
    public final Object finishDts;

    @a_2
    @c_2("payment_method")
    public final Integer paymentMethod;

    @a_2
    @c_2("payment_notification_status")
    public final Integer paymentNotificationStatus;

    @a_2
    @c_2("is_from_outside")
    public final Integer isFromOutside;

    /**
     * Counts and codes are boxed, so null is possible and unboxing without a check throws
     * NullPointerException.
     */
    @a_2
    @c_2("pin_retries")
    public final Integer pinRetries;

    @a_2
    @c_2("client_alternate_name")
    public final Object clientAlternateName;

    @a_2
    @c_2("first_buzz_sent")
    public final Integer firstBuzzSent;

    @a_2
    @c_2("wants_business_class")
    public final Integer wantsBusinessClass;

    @a_2
    @c_2("zone_polygon_id")
    public final Integer zonePolygonId;

    @a_2
    @c_2("device_id")
    public final Integer deviceId;

    @a_2
    @c_2("os_id")
    public final Integer osId;

    @a_2
    @c_2("ios_push_bid")
    public final Integer iosPushBid;

    @a_2
    @c_2("client_dispecerat_id")
    public final Object clientDispeceratId;

    @a_2
    @c_2("client_dispecerat_operator_id")
    public final Object clientDispeceratOperatorId;

    @a_2
    @c_2("client_dispecerat_only")
    public final Object clientDispeceratOnly;

    @a_2
    @c_2("client_dispecerat_level")
    public final Object clientDispeceratLevel;

    @a_2
    @c_2("order_source")
    public final Integer orderSource;

    @a_2
    @c_2("order_tel_line")
    public final Integer orderTelLine;

    @a_2
    @c_2("cancel_reason")
    public final Integer cancelReason;

    @a_2
    @c_2("driver_indicative")
    public final Integer driverIndicative;

    /**
     * Driver details come in as a nested RetrofitDriver under driver_details, alongside the
     * separate numeric driverId.
     */
    @a_2
    @c_2("driver_details")
    public final RetrofitDriver driver;

    /**
     * Every argument is stored as given, with no checks; with 53 parameters, many of the same
     * type, the argument order must follow this signature exactly, since a swap still compiles.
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
