// Joins a local page to the app's JsBridge (window.WebViewJavascriptBridge).
var bridgeReady = false;

function onBridge(fn) {
    var bridge = window.WebViewJavascriptBridge;
    if (bridge) {
        if (!bridgeReady) {
            bridgeReady = true;
            // The bridge holds messages from the app until the page calls init
            if (bridge.init) {
                bridge.init(function (message, responseCallback) {});
            }
        }
        fn(bridge);
    } else {
        document.addEventListener('WebViewJavascriptBridgeReady', function () {
            onBridge(fn);
        }, false);
    }
}

// Calls an app handler; its arguments go as one JSON text, the names being those the handler reads
function callApp(name, args) {
    onBridge(function (bridge) {
        bridge.callHandler(name, args ? JSON.stringify(args) : null, function (data) {});
    });
}

// Lets the app call back into the page by name
function onApp(name, fn) {
    onBridge(function (bridge) {
        bridge.registerHandler(name, function (data, responseCallback) {
            fn(data);
            if (responseCallback) {
                responseCallback('ok');
            }
        });
    });
}

function val(id) {
    return document.getElementById(id).value.trim();
}

function setVal(id, value) {
    document.getElementById(id).value = value == null ? '' : value;
}

function show(id, text) {
    document.getElementById(id).textContent = text == null ? '' : text;
}

function queryParam(name) {
    var m = new RegExp('[?&]' + name + '=([^&]*)').exec(location.search);
    return m ? decodeURIComponent(m[1]) : null;
}

function formatDate(millis) {
    var d = new Date(Number(millis));
    return d.getFullYear() + '-' + (d.getMonth() + 1) + '-' + d.getDate();
}
