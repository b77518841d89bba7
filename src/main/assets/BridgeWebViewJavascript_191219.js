// Page side of the app bridge (shell part). Loaded by WebViewBridge.loadBridge after each page
// load as a javascript: URL: the app joins the lines without line breaks and drops lines that
// are only // comments, so every statement ends with ';', no comment follows code on a line,
// and the script holds no percent sign.
//
// Page -> app: WebViewJavascriptBridge.callHandler(handlerName, data, responseCallback) (or
// send(data, responseCallback)) queues {handlerName, data, callbackId} and navigates to yy://;
// the app then calls _fetchQueue(), which hands the queue back as
// yy://return/_fetchQueue/<encodeURIComponent(JSON array)>.
// App -> page: _handleMessageFromNative('<json>') with either {responseId, responseData} (the
// answer to a callbackId) or {handlerName, data, callbackId} (a call into a registered handler;
// "$.webScript" falls back to the page's $.webScript function). The page answers a callbackId
// through the queue as {responseId, responseData}.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var CUSTOM_PROTOCOL_SCHEME = 'yy';
    var QUEUE_HAS_MESSAGE = '__QUEUE_MESSAGE__/';
    var messagingIframe;
    var sendMessageQueue = [];
    var receiveMessageQueue = null;
    var messageHandlers = {};
    var responseCallbacks = {};
    var uniqueId = 1;

    function createQueueReadyIframe(doc) {
        messagingIframe = doc.createElement('iframe');
        messagingIframe.style.display = 'none';
        doc.documentElement.appendChild(messagingIframe);
    }

    function signalNative() {
        var url = CUSTOM_PROTOCOL_SCHEME + '://' + QUEUE_HAS_MESSAGE;
        if (messagingIframe) {
            messagingIframe.src = url;
        } else {
            window.location.href = url;
        }
    }

    function init(defaultHandler) {
        if (WebViewJavascriptBridge._messageHandler) {
            throw new Error('WebViewJavascriptBridge.init called twice');
        }
        WebViewJavascriptBridge._messageHandler = defaultHandler;
        var receivedMessages = receiveMessageQueue || [];
        receiveMessageQueue = null;
        for (var i = 0; i < receivedMessages.length; i++) {
            dispatchMessageFromNative(receivedMessages[i]);
        }
    }

    function send(data, responseCallback) {
        doSend({ data: data }, responseCallback);
    }

    function registerHandler(handlerName, handler) {
        messageHandlers[handlerName] = handler;
    }

    function callHandler(handlerName, data, responseCallback) {
        doSend({ handlerName: handlerName, data: data }, responseCallback);
    }

    function doSend(message, responseCallback) {
        if (responseCallback) {
            var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
            responseCallbacks[callbackId] = responseCallback;
            message.callbackId = callbackId;
        }
        sendMessageQueue.push(message);
        signalNative();
    }

    function _fetchQueue() {
        var messageQueueString = JSON.stringify(sendMessageQueue);
        sendMessageQueue = [];
        if (messageQueueString === '[]') {
            return;
        }
        var url = CUSTOM_PROTOCOL_SCHEME + '://return/_fetchQueue/' + encodeURIComponent(messageQueueString);
        if (messagingIframe) {
            messagingIframe.src = url;
        } else {
            window.location.href = url;
        }
    }

    function findHandler(handlerName) {
        if (!handlerName) {
            return WebViewJavascriptBridge._messageHandler;
        }
        if (messageHandlers[handlerName]) {
            return messageHandlers[handlerName];
        }
        var path = handlerName.split('.');
        var target = window;
        for (var i = 0; i < path.length && target; i++) {
            target = target[path[i]];
        }
        if (typeof target === 'function') {
            return target;
        }
        return WebViewJavascriptBridge._messageHandler;
    }

    function dispatchMessageFromNative(messageJSON) {
        setTimeout(function () {
            var message = typeof messageJSON === 'string' ? JSON.parse(messageJSON) : messageJSON;
            var responseCallback;
            if (message.responseId) {
                responseCallback = responseCallbacks[message.responseId];
                if (!responseCallback) {
                    return;
                }
                responseCallback(message.responseData);
                delete responseCallbacks[message.responseId];
                return;
            }
            if (message.callbackId) {
                var callbackResponseId = message.callbackId;
                responseCallback = function (responseData) {
                    doSend({ responseId: callbackResponseId, responseData: responseData });
                };
            }
            var handler = findHandler(message.handlerName);
            if (!handler) {
                return;
            }
            try {
                handler(message.data, responseCallback);
            } catch (exception) {
                if (typeof console !== 'undefined') {
                    console.log('WebViewJavascriptBridge: handler threw.', message, exception);
                }
            }
        });
    }

    function _handleMessageFromNative(messageJSON) {
        if (receiveMessageQueue) {
            receiveMessageQueue.push(messageJSON);
        } else {
            dispatchMessageFromNative(messageJSON);
        }
    }

    window.WebViewJavascriptBridge = {
        init: init,
        send: send,
        registerHandler: registerHandler,
        callHandler: callHandler,
        _fetchQueue: _fetchQueue,
        _handleMessageFromNative: _handleMessageFromNative
    };

    createQueueReadyIframe(document);
    var readyEvent = document.createEvent('Events');
    readyEvent.initEvent('WebViewJavascriptBridgeReady');
    readyEvent.bridge = WebViewJavascriptBridge;
    document.dispatchEvent(readyEvent);
})();
